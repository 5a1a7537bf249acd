/*
 * Declares the Bluetooth operations offered for seats: scanning, per-seat connect, disconnect and
 * timed disconnect as Completables, adapter-state monitoring, and a sink that receives the
 * resulting events.
 */
package app.ble

import app.action.AvailabilityState
import app.action.SeatIdentifier
import io.reactivex.Completable
import java.time.Duration

interface BleDeviceController {
    fun setEventSink(aggregate: DeviceEventSink)

    fun startScanning()

    fun stopScanning()

    fun scheduleDisconnect(identifiers: SeatIdentifier, duration: Duration): Completable

    fun observeBluetoothState()

    fun close()

    val bluetoothState: AvailabilityState

    fun disconnectAll(): Completable

    fun connect(identifiers: SeatIdentifier): Completable

    fun disconnect(identifiers: SeatIdentifier): Completable
}
