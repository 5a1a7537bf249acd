package cz.obtano.bleconnect

import cg.t_2
import we.n0_2
import we.o0_2
import java.util.concurrent.TimeUnit

class ActiveScanningAutoconnectConnector(private val bluetoothScanner: BluetoothScanner) : AutoconnectConnector {
    /**
     * The connection attempt is capped at 10 seconds, after which it fails with
     * ConnectionTimeoutError.
     */
    override fun connect(bleDevice: o0_2): t_2<n0_2> {
        return bleDevice
            .a(false)
            .k(t_2
                .F1(10L, TimeUnit.SECONDS)
                .j0 {
                    t_2.e0(BluetoothDeviceConnectionManager.ConnectionTimeoutError())
                }
            )
    }

    /**
     * Emits a result only for scans whose MAC address matches the identifier; other devices are
     * ignored.
     */
    override fun searching(deviceIdentifier: DeviceIdentifier): t_2<AutoconnectConnector.SearchingResult> {
        return bluetoothScanner
            .getSubscription(BluetoothScanningMode.SPEED)
            .g0 { it.a().macAddress == deviceIdentifier.macAddress }
            .F0 { AutoconnectConnector.SearchingResult.Scanned(it) }
    }

}
