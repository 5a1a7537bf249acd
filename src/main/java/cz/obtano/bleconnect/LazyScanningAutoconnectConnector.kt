/*
 * Finds a device by MAC address through the shared scanner in power-saving mode and connects with
 * the autoconnect flag. The first search for a device must see it in a scan within 10 seconds, or
 * it fails with a connection timeout error. ambWith keeps whichever source emits first, so a
 * sighting drops the timer. Once a device is seen, its identifier is remembered in wasScanned, and
 * later searches return the device at once.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleClient
import cz.obtano.bleconnect.AutoconnectConnector.SearchingResult
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Connector that establishes connections using the `autoconnect` flag and looks for devices
 * with the provided [BluetoothScanner].
 */
class LazyScanningAutoconnectConnector(
    private val rxBleClient: RxBleClient,
    private val bluetoothScanner: BluetoothScanner
) : AutoconnectConnector {
    private val wasScanned = ArrayList<DeviceIdentifier>()

    @Synchronized
    override fun searching(deviceIdentifier: DeviceIdentifier): Observable<SearchingResult> {
        return if (wasScanned.contains(deviceIdentifier)) {
            // For a remembered device, the filtered scan emits nothing because of ignoreElements;
            // it only keeps a POWER_SAVING subscription counted in the scanner while this stream
            // is subscribed.
            val completable = bluetoothScanner.getSubscription(BluetoothScanningMode.POWER_SAVING)
                .filter {
                    deviceIdentifier.macAddress == it.getBleDevice().macAddress
                }
                .publish()
                .autoConnect(1)
                .ignoreElements()

            Observable.just(rxBleClient.getBleDevice(deviceIdentifier.macAddress))
                .mergeWith(completable)
                .map {
                    SearchingResult.PassiveSearching(it)
                }
        } else {
            bluetoothScanner.getSubscription(BluetoothScanningMode.POWER_SAVING)
                .map { it.getBleDevice() }
                .filter { deviceIdentifier.macAddress == it.macAddress }
                .doOnNext {
                    // The check and add run under the same lock as searching, so a device is
                    // listed once even when several searches see it.
                    synchronized(this@LazyScanningAutoconnectConnector) {
                        if (!wasScanned.contains(deviceIdentifier)) wasScanned.add(deviceIdentifier)
                    }
                }
                .ambWith(
                    Observable.timer(10, TimeUnit.SECONDS).flatMap {
                        Observable.error(BluetoothDeviceConnectionManager.ConnectionTimeoutError())
                    }
                )
                .map { SearchingResult.PassiveSearching(it) }
        }
    }

    override fun connect(bleDevice: RxBleDevice): Observable<RxBleConnection> {
        return bleDevice.establishConnection(true)
    }
}
