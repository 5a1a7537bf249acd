/*
 * Ties each device's connection stream to the Bluetooth adapter state. It delegates to one
 * BluetoothDeviceConnectionManager while the adapter is READY and reports Disconnected otherwise.
 */
package cz.obtano.bleconnect

import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.Observable

class BluetoothConnectionManager(
    private val bluetoothClient: RxBleClient,
    private val autoconnectConnector: AutoconnectConnector,
    private val connectionWatcher: ConnectionWatcher
) {

    private var bluetoothDeviceConnectionManager = BluetoothDeviceConnectionManager()

    private fun createBleStateObservable(): Observable<RxBleClient.State> {

        // startWith delivers the current state at once, and distinctUntilChanged keeps repeated
        // equal states from restarting the device stream.
        return bluetoothClient
            .observeStateChanges()
            .startWith(bluetoothClient.getState())
            .distinctUntilChanged()
    }

    fun destroy() {
        bluetoothDeviceConnectionManager.destroy()
    }

    fun observeConnection(device: DeviceIdentifier): Observable<DeviceConnection> {
        // switchMap disposes the previous inner stream on every state change, so leaving READY
        // drops the device connection.
        return createBleStateObservable()
            .switchMap { bluetoothState ->
                when (bluetoothState) {
                    RxBleClient.State.READY -> bluetoothDeviceConnectionManager.observeConnection(
                        device,
                        autoconnectConnector,
                        connectionWatcher
                    )
                    else -> Observable.just<DeviceConnection>(DeviceConnection.Disconnected(device))
                }
            }

    }

}
