package cz.obtano.bleconnect

import cg.t_2
import dh.b_2
import fg.c_2
import gf.f_2
import uj.a_2
import we.g0_2
import java.util.concurrent.TimeUnit

/**
 * Shares one scan among many subscribers and picks the scanning mode from the modes they
 * requested.
 */
class BluetoothScanner(
    private val bluetoothClient: g0_2,
    private val scanFilterFactory: ScanFilterFactory? = null,
    private val scanSettingsFactory: ScanSettingsFactory = DefaultScanSettingsFactory()
) : c_2 {
    private var scanner: c_2? = null
    private val publisher = b_2.S1<f_2>()
    private val modeChangerObservable = dh.c_2.S1<Pair<BluetoothScanningMode, Int>>()

    private val scanningChanger: c_2

    init {
        // Number of active subscriptions per requested scanning mode
        val counter = mutableMapOf<BluetoothScanningMode, Int>()
        scanningChanger = modeChangerObservable
            .K0(
                t_2.D0(5, TimeUnit.MINUTES).p1 {
                    t_2.E0(BluetoothScanningMode.FIRST_MATCH_ONLY to 0)
                }
            )
            .F0 {
                // Counts are summed per mode, so each subscribe adds one and each dispose removes
                // one; a mode's count returns to zero only when every subscriber has left.
                counter[it.first] = (counter[it.first] ?: 0) + it.second

                // The most demanding mode that still has subscribers wins
                return@F0 when {
                    // Modes are checked from most to least demanding, so one SPEED subscriber
                    // raises scanning for everyone; with all counts at zero, scanning is disabled.
                    counter[BluetoothScanningMode.SPEED] ?: 0 > 0 -> NextScanningMode.Scan(BluetoothScanningMode.SPEED)
                    counter[BluetoothScanningMode.BALANCED] ?: 0 > 0 -> NextScanningMode.Scan(BluetoothScanningMode.BALANCED)
                    counter[BluetoothScanningMode.POWER_SAVING] ?: 0 > 0 -> NextScanningMode.Scan(BluetoothScanningMode.POWER_SAVING)
                    counter[BluetoothScanningMode.FIRST_MATCH_ONLY] ?: 0 > 0 -> NextScanningMode.Scan(BluetoothScanningMode.FIRST_MATCH_ONLY)
                    else -> NextScanningMode.Disabled()
                }
            }
            .O()
            .B1(10, TimeUnit.SECONDS, true)
            .h1 { mode ->
                when (mode) {
                    is NextScanningMode.Disabled -> {
                        disableScanning()
                    }
                    is NextScanningMode.Scan -> {
                        restartInMode(mode.scanningMode)
                    }
                }
            }
    }

    private fun disableScanning() {
        a_2.a.j("Disable BLE scanning")
        scanner?.dispose()
        scanner = null
    }

    private fun restartInMode(mode: BluetoothScanningMode) {
        // The previous scan is disposed first, so only one scan runs at a time.
        scanner?.dispose()
        val scanningSetting = when (mode) {
            BluetoothScanningMode.FIRST_MATCH_ONLY -> scanSettingsFactory.createAutoConnectSavingMode()
            BluetoothScanningMode.POWER_SAVING -> scanSettingsFactory.createPowerSavingMode()
            BluetoothScanningMode.BALANCED -> scanSettingsFactory.createBalancedMode()
            BluetoothScanningMode.SPEED -> scanSettingsFactory.createSpeedMode()
        }
        a_2.a.j("Restart BLE scanning in $mode")
        // The scan starts only while the client state is READY; any other state maps to an empty
        // stream, and the newest state replaces an earlier scan.
        scanner = bluetoothClient.d().f1(bluetoothClient.c())
            .p1 {
                when (it) {
                    g0_2.a_2.READY -> {
                        scanFilterFactory?.let { factory ->
                            bluetoothClient.e(scanningSetting, factory.create())
                        } ?: bluetoothClient.e(scanningSetting)
                    }
                    else -> t_2.d0()
                }
            }
            .i1({
                publisher.b(it)
            }, {
                // A scan error ends the scan without changing the counters, so scanning resumes
                // only when a later mode change restarts it.
                a_2.a.e(it, "BLE scanning stopped")
                scanner?.dispose()
                scanner = null
            })
    }

    /**
     * The mode changer is stopped before the scan, so no restart can follow the disable.
     */
    override fun dispose() {
        scanningChanger.dispose()
        disableScanning()
    }

    override fun isDisposed(): Boolean = scanningChanger.isDisposed

    /**
     * Subscribing adds one to the count for the requested mode and disposing removes it again, so
     * subscriptions must be disposed to let scanning stop.
     */
    fun getSubscription(mode: BluetoothScanningMode): t_2<f_2> {
        return publisher
            .Z {
                modeChangerObservable.b(mode to 1)
            }
            .T {
                modeChangerObservable.b(mode to -1)
            }
    }

    private sealed class NextScanningMode {
        class Disabled : NextScanningMode()

        class Scan(val scanningMode: BluetoothScanningMode) : NextScanningMode()
    }
}
