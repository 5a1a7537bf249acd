/*
 * Manages Bluetooth LE links to OBD sensor devices: it scans for advertisers with a fixed name,
 * tracks each device's connection state, and reads or writes GATT characteristics. Each read or
 * write first resolves the device's live connection through getCurrentConnection2, which waits for
 * the connection manager to report Connected, then chains characteristic operations onto it.
 * observeSummary registers the device in the shared subscriptions map through trackConnection,
 * whose subscription forwards connection events, updates the RSSI collector and updates the device
 * store; disconnect and disconnectAll dispose those entries. Companion helpers receive the manager
 * explicitly to reach its private members.
 */
package sensor.bluetooth

import app.ble.SeatListener
import app.devices.DeviceConnectionManager
import app.device.SeatUuids
import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.parser.AdvertisementPacketParser
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanResult
import cz.obtano.bleconnect.BluetoothConnectionManager
import cz.obtano.bleconnect.BluetoothScanner
import cz.obtano.bleconnect.BluetoothScanningMode
import cz.obtano.bleconnect.Bonder
import cz.obtano.bleconnect.DeviceConnection
import cz.obtano.bleconnect.DeviceIdentifier
import cz.obtano.bleconnect.RssiCollector
import cz.obtano.bleconnect.RssiCollector.MeasuredRssiValue
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import obd.SystemSummary

@Singleton
class ObdSensorManager @Inject constructor(
    private val bluetoothClient: RxBleClient,
    private val internalSensorDeviceStore: DeviceConnectionManager,
    private val advertisementPacketParser: AdvertisementPacketParser,
    @param:Named("bluetoothConnectionManagerSS2") private val bluetoothConnectionManager: BluetoothConnectionManager,
    private val bluetoothScanner: BluetoothScanner,
    private val eventForwarder: SeatListener,
    private val rssiCollector: RssiCollector
) {
    /**
     * One connection-tracking subscription per device, added only by trackConnection and removed
     * by disconnect; lookups depend on SensorDevice equality and hash code.
     */
    private var subscriptions: ConcurrentHashMap<SensorDevice, Disposable> = ConcurrentHashMap()

    /**
     * Scans for up to timeout ms, takes the first device whose MAC equals mac by exact string
     * comparison, removes its bond, then completes after a further 1000 ms. If no match appears
     * before the timeout, the Maybe is empty, so the Completable completes without unbonding
     * anything.
     */
    fun scanAndUnbond(mac: String, timeout: Long): Completable {
        return scanSensors(timeout)
            .filter { matchesMac(mac, it) }
            .take(1L)
            .firstElement()
            .flatMapCompletable { removeBondCompletable(it) }
            .delay(1000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Repeat advertisements are dropped by MAC before parsing, so each device is parsed once per
     * call; a device whose first matching packet parses to INVALID_DEVICE is therefore not emitted
     * later in the same scan. BUFFER keeps every result for a slow consumer, and the stream
     * completes after timeout ms.
     */
    fun scanSensorDevices(timeout: Long): Flowable<ScannedObdDevice> {
        return bluetoothScanner.getSubscription(BluetoothScanningMode.BALANCED)
                .filter { hasSensorSafeName(it) }
                .distinct { macOf(it) }
                .filter { hasSensorSafeNameFilter(it) }
                .map { parseScanResult(this, it) }
                .filter { isValidDevice(it) }
                .toFlowable(BackpressureStrategy.BUFFER)
                .takeUntil(Flowable.timer(timeout, TimeUnit.MILLISECONDS))
    }

    @Synchronized
    fun disconnectAll() {
        // The keys are copied to a list first because disconnect removes entries from the same map
        // during the loop.
        Collections.list(subscriptions.keys()).forEach(this::disconnect)
    }

    @Synchronized
    fun disconnect(obdDevice: SensorDevice) {
        // Disposing runs trackConnection's doOnDispose, which marks the device disconnected in the
        // store and forwards a Disconnected event. The RSSI removal below runs even when no entry
        // existed.
        subscriptions[obdDevice]?.dispose()
        subscriptions.remove(obdDevice)
        rssiCollector.removeConnection(
            DeviceIdentifier(
                obdDevice.macAddress
            )
        )
    }

    @Synchronized
    private fun trackConnection(obdDevice: SensorDevice) {
        // A second observeSummary call for the same device reuses the existing tracking
        // subscription instead of opening another one.
        if (subscriptions.containsKey(obdDevice)) {
            return
        }
        // Every connection event is forwarded and applied to the RSSI collector, but the store
        // changes only when Connected status flips. For example, Connecting followed by Searching
        // maps to false twice and yields a single disconnectDevice call.
        subscriptions[obdDevice] = bluetoothConnectionManager.observeConnection(DeviceIdentifier(obdDevice.macAddress))
                .doOnNext { eventForwarder.onDeviceConnected(it) }
                .doOnNext { updateRssiCollector(this, it) }
                .doOnDispose {
                        internalSensorDeviceStore.disconnectDevice(obdDevice)
                        eventForwarder.onDeviceConnected(DeviceConnection.Disconnected(DeviceIdentifier(obdDevice.macAddress)))
                }
                .map { it is DeviceConnection.Connected }
                .distinctUntilChanged()
                .subscribe { connected ->
                    if (connected) {
                        internalSensorDeviceStore.connectDevice(obdDevice)
                    } else {
                        internalSensorDeviceStore.disconnectDevice(obdDevice)
                    }
                }
    }

    fun getSystemSummary(
        obdDevice: SensorDevice
    ): Single<SystemSummary> {
        // Reads the summary characteristic, then the seats-service characteristic, then the eight
        // seat characteristics, resolving the connection again for each step. The bytes stored in
        // the result come from the seats-service read, which targets the same seatPUuid
        // characteristic as the first read.
        return getCurrentConnection2(obdDevice)
                .flatMap { readSystemSummaryChar(it) }
                .flatMap { getSeatsServiceFor(this, obdDevice, it) }
                .flatMap { buildSystemSummary(this, obdDevice, it) }
    }

     fun observeBluetoothState(): Flowable<RxBleClient.State> {
        // startWith gives each subscriber the current state immediately; LATEST keeps only the
        // newest state when the consumer lags.
        return bluetoothClient.observeStateChanges()
            .startWith(bluetoothClient.state)
            .toFlowable(BackpressureStrategy.LATEST)
    }


     fun writeVehicleType(
         obdDevice: SensorDevice,
         vehicleType: ByteArray
     ): Single<ByteArray> {
        // The 20 s timeout covers both waiting for a Connected state and the write itself, and
        // fails with a TimeoutException when exceeded. On success it emits the bytes returned by
        // the write.
        return getCurrentConnection2(obdDevice)
            .flatMap {
                it.writeCharacteristic(SeatUuids.firstUuid, vehicleType)
            }
             .timeout(20, TimeUnit.SECONDS)
    }



    fun isReady(): Boolean {
        return bluetoothClient.state == RxBleClient.State.READY
    }

    fun observeSummary(
        obdDevice: SensorDevice
    ): Observable<SystemSummary> {
        // Tracking is started as a side effect and outlives the returned stream; it ends only when
        // disconnect is called.
        trackConnection(obdDevice)
        // switchMap cancels the previous chain on each new connection event, and non-Connected
        // states emit nothing, so updates pause until the next Connected. Each read or notified
        // value triggers eight seat reads to build a summary. retry resubscribes indefinitely
        // after any error.
        return bluetoothConnectionManager.observeConnection(
            DeviceIdentifier(
                obdDevice.macAddress
            )
        )
            .switchMap { connectionToRx(it) }
            .switchMap { readSystemSummary(it) }
            .flatMap { combineSummaryWithSeats(this, obdDevice, it) }
            .switchMap { refreshSummary(this, it) }
            .retry()
    }

    fun observeRssi(obdDevice: SensorDevice): Observable<Int> {
        // Filters the collector's shared stream by MAC and emits only the value, in whatever unit
        // the collector reports.
        return rssiCollector.observe()
                .filter { matchesRssiDevice(obdDevice, it) }
                .map { rssiValue(it) }
    }

    // Re-emits the last summary every 5 seconds with the flag set.
    private fun periodicSummary(obdDate: SystemSummary): Observable<SystemSummary> {
        // The incoming summary is emitted unchanged first, keeping its original flag. For summary
        // S, the output is S immediately, then S with flag true at 5 s, 10 s and so on, until
        // observeSummary's switchMap replaces it with a newer summary.
        return Observable.interval(5L, TimeUnit.SECONDS)
            .map { copyWithFlag(obdDate, it) }
            .startWith(obdDate)
    }

    private fun filterByteArrays(objects: Array<Any>): List<ByteArray> {
        // zip delivers its results as Array<Any>; this keeps the ByteArray elements in their
        // original order.
        return objects.filterIsInstance<ByteArray>()
    }

    private fun getSeatTypes(
        obdDevice: SensorDevice
    ): Single<List<ByteArray>> {
        return getCurrentConnection2(obdDevice)
            .flatMap { readSeatTypes(this, it) }
    }

    private fun getSeatsService(
        obdDevice: SensorDevice
    ): Single<ByteArray> {
        // The seats-service read targets the same seatPUuid characteristic as the summary read.
        return getCurrentConnection2(obdDevice)
            .flatMap(::readSeatsServiceChar)
    }

    fun getVehicleType(
        obdDevice: SensorDevice
    ): Single<ByteArray> {
        return getCurrentConnection2(obdDevice)
            .flatMap(::vehicleTypeRead)
    }

    fun getVin(
        obdDevice: SensorDevice
    ): Single<ByteArray> {
        return getCurrentConnection2(obdDevice)
            .flatMap(::vinRead)
    }

    /**
     * States before Connected emit nothing, so this waits for the first Connected state and then
     * stops observing. It fails with NoSuchElementException if the stream completes first, and it
     * has no timeout of its own.
     */
    private fun getCurrentConnection2(device: SensorDevice): Single<RxBleConnection> {
        return bluetoothConnectionManager.observeConnection(DeviceIdentifier(device.macAddress))
                .switchMap { toRxConnection(it) }
                .firstOrError()
    }

    private fun scanSensors(timeout: Long): Flowable<RxBleDevice> {
        // Uses the same name filter and MAC de-duplication as scanSensorDevices, but in
        // power-saving mode and with no advertisement parsing, so it emits raw RxBleDevice
        // objects.
        return bluetoothScanner.getSubscription(BluetoothScanningMode.POWER_SAVING)
                .filter { hasSensorSafeName(it) }
                .distinct { scanMac(it) }
                .filter { isSensorSafeDevice(it) }
                .map { toBleDevice(it) }
                .toFlowable(BackpressureStrategy.BUFFER)
                .takeUntil(Flowable.timer(timeout, TimeUnit.MILLISECONDS))
    }

    companion object {
        private fun connectionToRx(connection: DeviceConnection): Observable<RxBleConnection> {
            return if (connection is DeviceConnection.Connected) {
                Observable.just(connection.rxBleConnection)
            } else Observable.empty()
        }

        // Emits the summary read once first, then every notified value.
        private fun readSystemSummary(rxConnection: RxBleConnection): Observable<Pair<ByteArray, Boolean>> {
            // startWith concatenates, so the one-off read finishes before notification setup is
            // subscribed. The Boolean is false for that initial read and true for each notified
            // value, and flatMap unwraps the inner notification Observable.
            val uuids = SeatUuids
            return rxConnection.setupNotification(
                uuids.seatPUuid,
                NotificationSetupMode.QUICK_SETUP
            )
                .flatMap { it }
                .map { it to true }
                .startWith(
                    rxConnection.readCharacteristic(uuids.seatPUuid).toObservable()
                        .map { it to false }
                )
        }

        private fun combineSummaryWithSeats(
            manager: ObdSensorManager,
            obdDevice: SensorDevice,
            adStructure: Pair<ByteArray, Boolean>
        ): Observable<SystemSummary> {
            // The pair holds the raw summary bytes and whether they came from a notification.
            val systemSummary = adStructure.component1()
            val flag = adStructure.component2()
            return manager.getSeatTypes(obdDevice)
                .map { toSensorData(systemSummary, flag, it) }
                .toObservable()
        }

        private fun refreshSummary(
            manager: ObdSensorManager,
            value: SystemSummary
        ): Observable<SystemSummary> {
            return manager.periodicSummary(value)
        }

        /**
         * Connected adds the link to the RSSI collector and Disconnected removes it; Connecting,
         * Found and any other state leave the collector unchanged.
         */
        private fun updateRssiCollector(manager: ObdSensorManager, connection: DeviceConnection) {
            if (connection is DeviceConnection.Connected) {
                manager.rssiCollector.addConnection(connection.deviceIdentifier, connection.rxBleConnection)
            } else if (connection is DeviceConnection.Disconnected) {
                manager.rssiCollector.removeConnection(connection.deviceIdentifier)
            } else if (connection !is DeviceConnection.Connecting && connection !is DeviceConnection.Found) {
                val searching = connection is DeviceConnection.Searching
            }
        }

        private fun toRxConnection(it: DeviceConnection): Observable<RxBleConnection> {
            return if (it is DeviceConnection.Connected) Observable.just(it.rxBleConnection) else Observable.empty()
        }

        private fun readSeatTypes(
            manager: ObdSensorManager,
            it: RxBleConnection
        ): Single<List<ByteArray>> {
            val singles = ArrayList<Single<ByteArray>>()
            // Reads seat indexes 0 through 7. zip emits once all eight reads succeed, keeps them
            // in index order and fails if any single read fails.
            for (i in 0..7) {
                singles.add(it.readCharacteristic(SeatUuids.seatUuid(i)))
            }
            return Single.zip(singles) { array -> toSeatList(manager, array) }
        }

        private fun vehicleTypeRead(it: RxBleConnection): Single<ByteArray> {
            return it.readCharacteristic(SeatUuids.firstUuid)
        }

        private fun vinRead(it: RxBleConnection): Single<ByteArray> {
            return it.readCharacteristic(SeatUuids.secondUuid)
        }

        private fun removeBondCompletable(device: RxBleDevice): Completable {
            // Deferred so the bond is removed only when the Completable is subscribed.
            return Completable.fromAction { removeBond(device) }
        }

        private fun removeBond(device: RxBleDevice) {
            Bonder.removeBond(device.bluetoothDevice)
        }

        private fun matchesMac(mac: String, device: RxBleDevice): Boolean {
            return device.macAddress == mac
        }

        private fun copyWithFlag(obdDate: SystemSummary, tick: Long): SystemSummary {
            return obdDate.copy(flag = true)
        }

        private fun hasSensorSafeName(scanResult: ScanResult): Boolean {
            return scanResult.bleDevice.name == "SensorSafe"
        }

        private fun macOf(scanResult: ScanResult): String {
            return scanResult.bleDevice.macAddress
        }

        private fun hasSensorSafeNameFilter(scanResult: ScanResult): Boolean {
            return scanResult.bleDevice.name == "SensorSafe"
        }

        private fun parseScanResult(
            manager: ObdSensorManager,
            scanResult: ScanResult
        ): ScannedObdDevice {
            // Parses the MAC and the raw advertisement bytes; results equal to INVALID_DEVICE are
            // then dropped by isValidDevice.
            return manager.advertisementPacketParser.parse(
                scanResult.bleDevice.macAddress,
                scanResult.scanRecord.bytes
            )
        }

        private fun isValidDevice(device: ScannedObdDevice): Boolean {
            return device != ScannedObdDevice.INVALID_DEVICE
        }

        private fun readSystemSummaryChar(it: RxBleConnection): Single<ByteArray> {
            return it.readCharacteristic(SeatUuids.seatPUuid)
        }

        private fun getSeatsServiceFor(
            manager: ObdSensorManager,
            obdDevice: SensorDevice,
            summary: ByteArray
        ): Single<ByteArray> {
            return manager.getSeatsService(obdDevice)
        }

        private fun buildSystemSummary(
            manager: ObdSensorManager,
            obdDevice: SensorDevice,
            systemSummary: ByteArray
        ): Single<SystemSummary> {
            return manager.getSeatTypes(obdDevice)
                .map { toSystemSummary(systemSummary, it) }
        }

        private fun toSystemSummary(
            systemSummary: ByteArray,
            seats: List<ByteArray>
        ): SystemSummary {
            return SystemSummary(systemSummary, seats)
        }

        private fun scanMac(scanResult: ScanResult): String {
            return scanResult.bleDevice.macAddress
        }

        private fun isSensorSafeDevice(scanResult: ScanResult): Boolean {
            return scanResult.bleDevice.name == "SensorSafe"
        }

        private fun toBleDevice(scanResult: ScanResult): RxBleDevice {
            return scanResult.bleDevice
        }

        private fun toSeatList(
            manager: ObdSensorManager,
            docs: Array<Any>
        ): List<ByteArray> {
            return manager.filterByteArrays(docs)
        }

        private fun rssiValue(value: MeasuredRssiValue): Int {
            return value.value
        }

        private fun toSensorData(
            systemSummary: ByteArray,
            flag: Boolean,
            seats: List<ByteArray>
        ): SystemSummary {
            return SystemSummary(systemSummary, seats, flag)
        }

        private fun matchesRssiDevice(
            obdDevice: SensorDevice,
            value: MeasuredRssiValue
        ): Boolean {
            // Matching uses exact string equality of MAC addresses.
            return value.deviceIdentifier.macAddress == obdDevice.macAddress
        }

        private fun readSeatsServiceChar(it: RxBleConnection): Single<ByteArray> {
            return it.readCharacteristic(SeatUuids.seatPUuid)
        }
    }
}
