package standin.ble

// A stand-in for the phone's Bluetooth LE radio (RxAndroidBle's RxBleClient) with the Sensor Safe
// devices around it. Scans report each StandInBleDevice in range about once a second; the adapter
// state can be switched to test Bluetooth off and on. Only the calls the app makes are served.

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleScanResult
import com.polidea.rxandroidble2.scan.BackgroundScanner
import com.polidea.rxandroidble2.scan.IsConnectable
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class StandInBleClient(
    devices: List<StandInBleDevice>,
    private val scanScheduler: Scheduler = Schedulers.computation()
) : RxBleClient() {

    val devices: MutableList<StandInBleDevice> = CopyOnWriteArrayList(devices)

    private val stateSubject = BehaviorSubject.createDefault(State.READY)

    /** Switches the radio state, e.g. BLUETOOTH_NOT_ENABLED when the user turns Bluetooth off. */
    fun setState(state: State) = stateSubject.onNext(state)

    override fun getBleDevice(macAddress: String): RxBleDevice =
        devices.firstOrNull { it.macAddress.equals(macAddress, ignoreCase = true) }
            ?: StandInBleDevice(macAddress, null, ByteArray(0)).also { it.inRange = false }

    /**
     * Always empty here, whereas RxBleClient lists the devices the phone's adapter is bonded with.
     */
    override fun getBondedDevices(): Set<RxBleDevice> = emptySet()

    override fun getConnectedPeripherals(): Set<RxBleDevice> =
        devices.filter { it.connectionState == com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState.CONNECTED }.toSet()

    /** Every device in range, once straight away and then once a second, while Bluetooth is READY. */
    override fun scanBleDevices(scanSettings: ScanSettings, vararg scanFilters: ScanFilter): Observable<ScanResult> =
        Observable.interval(0, 1, TimeUnit.SECONDS, scanScheduler)
            .filter { stateSubject.value == State.READY }
            .concatMapIterable { devices.filter { it.inRange } }
            .map { device ->
                ScanResult(
                    device, device.rssi, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES,
                    StandInScanRecord(device.advertisement, device.name),
                    if (device.connectable) IsConnectable.CONNECTABLE else IsConnectable.NOT_CONNECTABLE
                )
            }

    override fun scanBleDevices(vararg filterServiceUUIDs: UUID): Observable<RxBleScanResult> =
        throw UnsupportedOperationException("the app scans with ScanSettings")

    override fun getBackgroundScanner(): BackgroundScanner =
        throw UnsupportedOperationException("the app does not scan in the background")

    override fun observeStateChanges(): Observable<State> = stateSubject.skip(1).distinctUntilChanged()

    override fun getState(): State = stateSubject.value!!

    /**
     * Always true here, whereas RxBleClient checks the runtime permissions actually granted, so a
     * run never takes the app's permission-request path.
     */
    override fun isScanRuntimePermissionGranted(): Boolean = true

    override fun isConnectRuntimePermissionGranted(): Boolean = true

    /**
     * Empty here; RxBleClient returns the permission names needed on the running Android version.
     */
    override fun getRecommendedScanRuntimePermissions(): Array<String> = emptyArray()

    override fun getRecommendedConnectRuntimePermissions(): Array<String> = emptyArray()
}
