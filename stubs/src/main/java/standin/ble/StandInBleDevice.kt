package standin.ble

// A stand-in for a Sensor Safe Bluetooth device (OBD dongle or clip) behind RxAndroidBle's
// RxBleDevice: it advertises fixed bytes, accepts a connection and serves a small GATT table.

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.Timeout
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class StandInBleDevice(
    private val mac: String,
    private val deviceName: String?,
    /** The raw advertisement (length-prefixed AD structures) a scan reports. */
    @Volatile var advertisement: ByteArray,
    @Volatile var rssi: Int = -60,
    @Volatile var connectable: Boolean = true,
    /** Characteristic values answered to reads; writes replace them. */
    characteristics: Map<UUID, ByteArray> = emptyMap()
) : RxBleDevice {

    /** When false the device is out of reach: a connection attempt fails, and a connection made is lost. */
    @Volatile var inRange: Boolean = true
        set(value) {
            field = value
            if (!value) leftRange.onNext(Unit)
        }
    private val leftRange = PublishSubject.create<Unit>()

    internal val values = ConcurrentHashMap(characteristics)
    internal val notifiers = ConcurrentHashMap<UUID, BehaviorSubject<ByteArray>>()
    private val state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED)

    /** Writes that the app made, in order, for checks. */
    val written: MutableList<Pair<UUID, ByteArray>> = java.util.Collections.synchronizedList(mutableListOf())

    /** Sets a characteristic value and notifies subscribers of it, as the device does when its state changes. */
    fun update(uuid: UUID, value: ByteArray) {
        values[uuid] = value
        notifiers[uuid]?.onNext(value)
    }

    internal fun notifier(uuid: UUID): BehaviorSubject<ByteArray> =
        notifiers.getOrPut(uuid) { values[uuid]?.let { BehaviorSubject.createDefault(it) } ?: BehaviorSubject.create() }

    override fun observeConnectionStateChanges(): Observable<RxBleConnectionState> = state.distinctUntilChanged()

    override fun getConnectionState(): RxBleConnectionState = state.value!!

    override fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> =
        Observable.defer {
            if (!inRange) {
                // Fails at once with IllegalStateException, while RxAndroidBle reports a link that
                // cannot be made as BleDisconnectedException.
                Observable.error(IllegalStateException("$mac is out of range"))
            } else {
                // A second subscription connects again here, where RxBleDevice fails it with
                // BleAlreadyConnectedException while a connection is open; autoConnect is ignored.
                state.onNext(RxBleConnectionState.CONNECTING)
                state.onNext(RxBleConnectionState.CONNECTED)
                Observable.just<RxBleConnection>(StandInBleConnection(this))
                    .concatWith(leftRange.take(1).flatMap {
                        Observable.error<RxBleConnection>(BleDisconnectedException(IllegalStateException("$mac went out of range"), mac, BleDisconnectedException.UNKNOWN_STATUS))
                    })
            }
        }.doFinally { state.onNext(RxBleConnectionState.DISCONNECTED) }

    override fun establishConnection(autoConnect: Boolean, operationTimeout: Timeout): Observable<RxBleConnection> =
        establishConnection(autoConnect)

    override fun getName(): String? = deviceName

    override fun getMacAddress(): String = mac

    override fun getBluetoothDevice(): BluetoothDevice =
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)

    override fun toString(): String = "StandInBleDevice($mac, $deviceName)"
}
