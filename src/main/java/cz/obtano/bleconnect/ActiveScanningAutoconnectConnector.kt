/*
 * Implements AutoconnectConnector with active scanning. searching filters a speed-mode scan stream
 * by MAC address, and connect opens a direct connection that fails after ten seconds.
 */
package cz.obtano.bleconnect

import io.reactivex.Observable
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import java.util.concurrent.TimeUnit

class ActiveScanningAutoconnectConnector(private val bluetoothScanner: BluetoothScanner) : AutoconnectConnector {
    override fun connect(bleDevice: RxBleDevice): Observable<RxBleConnection> {
        // ambWith follows whichever source signals first. A connection within ten seconds cancels
        // the timer; otherwise the timer's ConnectionTimeoutError wins and the attempt fails.
        return bleDevice
            .establishConnection(false)
            .ambWith(Observable
                .timer(10L, TimeUnit.SECONDS)
                .flatMap {
                    Observable.error(BluetoothDeviceConnectionManager.ConnectionTimeoutError())
                }
            )
    }

    override fun searching(deviceIdentifier: DeviceIdentifier): Observable<AutoconnectConnector.SearchingResult> {
        return bluetoothScanner
            .getSubscription(BluetoothScanningMode.SPEED)
            .filter { it.getBleDevice().macAddress == deviceIdentifier.macAddress }
            .map { AutoconnectConnector.SearchingResult.Scanned(it) }
    }

}
