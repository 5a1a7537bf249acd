package standin.ble

// A stand-in for an open GATT connection to a StandInBleDevice (RxAndroidBle's RxBleConnection):
// reads, writes, notifications and RSSI, the calls the app makes; the rest are not supported.

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import com.polidea.rxandroidble2.ConnectionParameters
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleCustomOperation
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.polidea.rxandroidble2.internal.Priority
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.TimeUnit

class StandInBleConnection(private val device: StandInBleDevice) : RxBleConnection {

    private fun notSupported(): Nothing = throw UnsupportedOperationException("not served by the stand-in device")

    override fun readCharacteristic(characteristicUuid: UUID): Single<ByteArray> = Single.defer {
        // An unknown UUID fails with IllegalArgumentException here, where RxAndroidBle reports
        // BleCharacteristicNotFoundException.
        device.values[characteristicUuid]?.let { Single.just(it.copyOf()) }
            ?: Single.error(IllegalArgumentException("no characteristic $characteristicUuid on ${device.macAddress}"))
    }

    override fun writeCharacteristic(characteristicUuid: UUID, data: ByteArray): Single<ByteArray> = Single.fromCallable {
        device.written.add(characteristicUuid to data.copyOf())
        device.update(characteristicUuid, data.copyOf())
        data
    }

    override fun setupNotification(characteristicUuid: UUID): Observable<Observable<ByteArray>> =
        Observable.just<Observable<ByteArray>>(device.notifier(characteristicUuid).hide()).concatWith(Observable.never())

    /**
     * The setup mode is ignored here, though in RxAndroidBle it decides whether and when the
     * client characteristic configuration descriptor is written.
     */
    override fun setupNotification(characteristicUuid: UUID, setupMode: NotificationSetupMode): Observable<Observable<ByteArray>> =
        setupNotification(characteristicUuid)

    override fun setupIndication(characteristicUuid: UUID): Observable<Observable<ByteArray>> = setupNotification(characteristicUuid)

    override fun setupIndication(characteristicUuid: UUID, setupMode: NotificationSetupMode): Observable<Observable<ByteArray>> =
        setupNotification(characteristicUuid)

    override fun readRssi(): Single<Int> = Single.fromCallable { device.rssi }

    /**
     * Grants whatever MTU is asked for, while a real link reports the size the peripheral agreed,
     * which can be smaller.
     */
    override fun requestMtu(mtu: Int): Single<Int> = Single.just(mtu)

    /**
     * Stays 23 even after requestMtu, unlike RxBleConnection, whose getMtu follows the negotiated
     * value.
     */
    override fun getMtu(): Int = 23

    override fun discoverServices(): Single<RxBleDeviceServices> = notSupported()
    override fun discoverServices(timeout: Long, timeUnit: TimeUnit): Single<RxBleDeviceServices> = notSupported()
    override fun setupNotification(characteristic: BluetoothGattCharacteristic): Observable<Observable<ByteArray>> = notSupported()
    override fun setupNotification(characteristic: BluetoothGattCharacteristic, setupMode: NotificationSetupMode): Observable<Observable<ByteArray>> = notSupported()
    override fun setupIndication(characteristic: BluetoothGattCharacteristic): Observable<Observable<ByteArray>> = notSupported()
    override fun setupIndication(characteristic: BluetoothGattCharacteristic, setupMode: NotificationSetupMode): Observable<Observable<ByteArray>> = notSupported()
    override fun getCharacteristic(characteristicUuid: UUID): Single<BluetoothGattCharacteristic> = notSupported()
    override fun readCharacteristic(characteristic: BluetoothGattCharacteristic): Single<ByteArray> = notSupported()
    override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, data: ByteArray): Single<ByteArray> = notSupported()
    override fun createNewLongWriteBuilder(): RxBleConnection.LongWriteOperationBuilder = notSupported()
    override fun readDescriptor(serviceUuid: UUID, characteristicUuid: UUID, descriptorUuid: UUID): Single<ByteArray> = notSupported()
    override fun readDescriptor(descriptor: BluetoothGattDescriptor): Single<ByteArray> = notSupported()
    override fun writeDescriptor(serviceUuid: UUID, characteristicUuid: UUID, descriptorUuid: UUID, data: ByteArray): Completable = notSupported()
    override fun writeDescriptor(descriptor: BluetoothGattDescriptor, data: ByteArray): Completable = notSupported()
    /**
     * Completes at once, ignoring the delay that RxAndroidBle waits before completing.
     */
    override fun requestConnectionPriority(connectionPriority: Int, delay: Long, timeUnit: TimeUnit): Completable = Completable.complete()
    override fun observeConnectionParametersUpdates(): Observable<ConnectionParameters> = Observable.never()
    override fun <T : Any?> queue(operation: RxBleCustomOperation<T>): Observable<T> = notSupported()
    override fun <T : Any?> queue(operation: RxBleCustomOperation<T>, priority: Priority): Observable<T> = notSupported()
}
