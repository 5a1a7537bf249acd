/*
 * Models the states a connection to one device passes through, each carrying the device identifier
 * plus what is known at that stage: scan details when found, the device while connecting, and the
 * device with its live connection when connected.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanRecord

/**
 * State of connection to given [DeviceIdentifier]
 */
sealed class DeviceConnection(
        val deviceIdentifier: DeviceIdentifier
) {
    /**
     * state is that address of device is known but nothing is known about the device.
     */
    class Searching(deviceIdentifier: DeviceIdentifier) : DeviceConnection(deviceIdentifier)

    class Found(
            deviceIdentifier: DeviceIdentifier,
            val connectable: Boolean,
            val rssi: Int,
            val scanRecord: ScanRecord
    ) : DeviceConnection(deviceIdentifier)

    class Connecting(
            deviceIdentifier: DeviceIdentifier,
            val bleDevice: RxBleDevice
    ) : DeviceConnection(deviceIdentifier)

    /**
     * Open so that DisconnectedWithFailure can extend it; a check for Disconnected also matches
     * failures, which add a text reason.
     */
    open class Disconnected(deviceIdentifier: DeviceIdentifier)
        : DeviceConnection(deviceIdentifier)

    class DisconnectedWithFailure(
            deviceIdentifier: DeviceIdentifier,
            val reason: String
    ) : Disconnected(deviceIdentifier)

    class Connected(
            deviceIdentifier: DeviceIdentifier,
            val bleDevice: RxBleDevice,
            val rxBleConnection: RxBleConnection
    ) : DeviceConnection(deviceIdentifier)
}
