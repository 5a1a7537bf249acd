package cz.obtano.bleconnect

import cg.t_2
import we.g0_2

class BluetoothConnectionManager(
    private val bluetoothClient: g0_2,
    private val autoconnectConnector: AutoconnectConnector,
    private val connectionWatcher: ConnectionWatcher
) {

    private var bluetoothDeviceConnectionManager = BluetoothDeviceConnectionManager()

    /**
     * Current state first, then changes, with repeats dropped so connections don't restart on
     * duplicate states.
     */
    private fun createBleStateObservable(): t_2<g0_2.a_2> {

        return bluetoothClient
            .d()
            .f1(bluetoothClient.c())
            .O()
    }

    fun destroy() {
        bluetoothDeviceConnectionManager.destroy()
    }

    /**
     * Each state change switches the stream: READY starts or joins the device connection, and any
     * other state reports Disconnected and drops the previous connection.
     */
    fun observeConnection(device: DeviceIdentifier): t_2<DeviceConnection> {
        return createBleStateObservable()
            .p1 { bluetoothState ->
                when (bluetoothState) {
                    g0_2.a_2.READY -> bluetoothDeviceConnectionManager.observeConnection(
                        device,
                        autoconnectConnector,
                        connectionWatcher
                    )
                    else -> t_2.E0<DeviceConnection>(DeviceConnection.Disconnected(device))
                }
            }

    }

}
