/*
 * Shares one Bluetooth LE scan among all subscribers and chooses its settings from what they ask
 * for. Each subscription from getSubscription sends its mode into modeChangerObservable, with +1
 * on subscribe and -1 on dispose. The pipeline built in init counts subscribers per mode, picks
 * the most demanding mode that has any, and restarts or stops the single scan held in scanner.
 * Results go out through publisher, so every subscriber gets the same results whatever mode it
 * asked for.
 */
package cz.obtano.bleconnect

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import com.polidea.rxandroidble2.scan.ScanResult
import timber.log.Timber
import com.polidea.rxandroidble2.RxBleClient
import java.util.concurrent.TimeUnit

class BluetoothScanner(
    private val bluetoothClient: RxBleClient,
    private val scanFilterFactory: ScanFilterFactory? = null,
    private val scanSettingsFactory: ScanSettingsFactory = DefaultScanSettingsFactory()
) : Disposable {
    private var scanner: Disposable? = null
    private val publisher = PublishSubject.create<ScanResult>()
    private val modeChangerObservable = io.reactivex.subjects.ReplaySubject.create<Pair<BluetoothScanningMode, Int>>()

    private val scanningChanger: Disposable

    init {
        // Number of active subscriptions per requested scanning mode
        val counter = mutableMapOf<BluetoothScanningMode, Int>()
        // Mode decisions are applied at most once per 10 seconds; throttleLatest with emitLast
        // true still applies the newest decision when the window ends.
        scanningChanger = modeChangerObservable
            .mergeWith(
                Observable.interval(5, TimeUnit.MINUTES).switchMap {
                    Observable.just(BluetoothScanningMode.FIRST_MATCH_ONLY to 0)
                }
            )
            .map {
                counter[it.first] = (counter[it.first] ?: 0) + it.second

                // The most demanding mode that still has subscribers wins
                return@map when {
                    // Example: one SPEED and two POWER_SAVING subscribers give SPEED; once the
                    // SPEED one disposes, its count is 0 and POWER_SAVING wins.
                    counter[BluetoothScanningMode.SPEED] ?: 0 > 0 -> NextScanningMode.Scan(BluetoothScanningMode.SPEED)
                    counter[BluetoothScanningMode.BALANCED] ?: 0 > 0 -> NextScanningMode.Scan(BluetoothScanningMode.BALANCED)
                    counter[BluetoothScanningMode.POWER_SAVING] ?: 0 > 0 -> NextScanningMode.Scan(BluetoothScanningMode.POWER_SAVING)
                    counter[BluetoothScanningMode.FIRST_MATCH_ONLY] ?: 0 > 0 -> NextScanningMode.Scan(BluetoothScanningMode.FIRST_MATCH_ONLY)
                    else -> NextScanningMode.Disabled()
                }
            }
            .distinctUntilChanged()
            .throttleLatest(10, TimeUnit.SECONDS, true)
            .subscribe { mode ->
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
        Timber.i("Disable BLE scanning")
        scanner?.dispose()
        scanner = null
    }

    private fun restartInMode(mode: BluetoothScanningMode) {
        // Disposing first keeps at most one scan running.
        scanner?.dispose()
        val scanningSetting = when (mode) {
            BluetoothScanningMode.FIRST_MATCH_ONLY -> scanSettingsFactory.createAutoConnectSavingMode()
            BluetoothScanningMode.POWER_SAVING -> scanSettingsFactory.createPowerSavingMode()
            BluetoothScanningMode.BALANCED -> scanSettingsFactory.createBalancedMode()
            BluetoothScanningMode.SPEED -> scanSettingsFactory.createSpeedMode()
        }
        Timber.i("Restart BLE scanning in $mode")
        // Starts from the current adapter state and follows its changes; switchMap drops the scan
        // on any change, so it runs only while READY and resumes with the same settings when READY
        // returns.
        scanner = bluetoothClient.observeStateChanges().startWith(bluetoothClient.getState())
            .switchMap {
                when (it) {
                    RxBleClient.State.READY -> {
                        scanFilterFactory?.let { factory ->
                            bluetoothClient.scanBleDevices(scanningSetting, factory.create())
                        } ?: bluetoothClient.scanBleDevices(scanningSetting)
                    }
                    else -> Observable.empty()
                }
            }
            .subscribe({
                publisher.onNext(it)
            }, {
                // After an error, scanning stays off until the mode pipeline emits again, such as
                // on a subscriber change or the 5-minute tick.
                Timber.e(it, "BLE scanning stopped")
                scanner?.dispose()
                scanner = null
            })
    }

    override fun dispose() {
        scanningChanger.dispose()
        disableScanning()
    }

    override fun isDisposed(): Boolean = scanningChanger.isDisposed

    fun getSubscription(mode: BluetoothScanningMode): Observable<ScanResult> {
        return publisher
            .doOnSubscribe {
                modeChangerObservable.onNext(mode to 1)
            }
            .doOnDispose {
                // Demand is withdrawn only when the subscription is disposed.
                modeChangerObservable.onNext(mode to -1)
            }
    }

    private sealed class NextScanningMode {
        class Disabled : NextScanningMode()

        class Scan(val scanningMode: BluetoothScanningMode) : NextScanningMode()
    }
}
