package cz.obtano.bleconnect

import cg.t_2
import we.g0_2
import we.n0_2
import we.o0_2
import java.util.concurrent.TimeUnit

/**
 * Connector that establishes connections using the `autoconnect` flag and looks for devices
 * with the provided [BluetoothScanner].
 */
class LazyScanningAutoconnectConnector(
    private val rxBleClient: g0_2,
    private val bluetoothScanner: BluetoothScanner
) : AutoconnectConnector {
    /**
     * Holds the devices already found by a scan; it is guarded by the same lock as searching.
     */
    private val wasScanned = ArrayList<DeviceIdentifier>()

    @Synchronized
    override fun searching(deviceIdentifier: DeviceIdentifier): t_2<SearchingResult> {
        // For a device scanned before, the result is built from its MAC address without a timeout,
        // but only after one matching advertisement is seen.
        return if (wasScanned.contains(deviceIdentifier)) {
            val completable = bluetoothScanner.getSubscription(BluetoothScanningMode.POWER_SAVING)
                .g0 {
                    deviceIdentifier.macAddress == it.a().macAddress
                }
                .U0()
                .Q1(1)
                .A0()

            t_2.E0(rxBleClient.b(deviceIdentifier.macAddress))
                .J0(completable)
                .F0 {
                    SearchingResult.PassiveSearching(it)
                }
        } else {
            // A first search scans in power-saving mode and fails with ConnectionTimeoutError when
            // no matching device appears within ten seconds.
            bluetoothScanner.getSubscription(BluetoothScanningMode.POWER_SAVING)
                .F0 { it.a() }
                .g0 { deviceIdentifier.macAddress == it.macAddress }
                .Y {
                    // Only a device that was actually found is remembered, so later searches take
                    // the passive path.
                    wasScanned.add(deviceIdentifier)
                }
                .k(
                    t_2.F1(10, TimeUnit.SECONDS).j0 {
                        t_2.e0(BluetoothDeviceConnectionManager.ConnectionTimeoutError())
                    }
                )
                .F0 { SearchingResult.PassiveSearching(it) }
        }
    }

    override fun connect(bleDevice: o0_2): t_2<n0_2> {
        // true sets the autoconnect flag.
        return bleDevice.a(true)
    }
}
