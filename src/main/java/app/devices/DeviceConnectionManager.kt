/*
 * Holds the in-memory reactive view of registered OBD and clip devices and of each OBD device's
 * connection state. A registration change goes to the database first, then a new set is pushed on
 * the matching relay, and then the SeatListener is told. The registered-device relays are built
 * lazily from a database read on first use. connectDevice and disconnectDevice rewrite the status
 * list and emit on the change stream only when a device's flag actually flips. Every relay is
 * serialized, so onNext may be called from several threads.
 */
package app.devices

import app.database2.DatabaseProvider
import app.ble.SeatListener
import app.extensions.replaceOrAppend
import io.reactivex.Observable
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceConnectionManager @Inject constructor(
    private val sensorSafeDatabase: DatabaseProvider,
    private val eventForwarder: SeatListener
) {

    /**
     * Starts with an empty list, so blockingFirst on it returns at once.
     */
    private val devicesConnectionStatusRelay = BehaviorSubject.createDefault<List<Pair<SensorDevice, Boolean>>>(emptyList()).toSerialized()

    /**
     * Has no initial value: a subscriber sees nothing until the first connect or disconnect that
     * changes a status, and after that it gets the latest change.
     */
    private val devicesConnectionChangeRelay = BehaviorSubject.create<Pair<SensorDevice, Boolean>>().toSerialized()

    /**
     * The DAO read runs once, on whichever thread first needs this relay; after that the set
     * changes only through this class's methods.
     */
    private val registeredObdDevicesRelay = lazy {
        BehaviorSubject.createDefault(sensorSafeDatabase.database.obdDeviceDao().getSensorDevices().toSet()).toSerialized()
    }

    private val registeredClipDevicesRelay = lazy {
        BehaviorSubject.createDefault(sensorSafeDatabase.database.clipDeviceDao().getClipDevices().toSet()).toSerialized()
    }

    /**
     * A MAC that is already stored makes this a no-op, so a repeated call neither emits nor
     * notifies.
     */
    fun registerClipDevice(clipDevice: ClipDevice) {
        if (!sensorSafeDatabase.database.clipDeviceDao().hasClipDevice(clipDevice.macAddress)) {
            sensorSafeDatabase.database.clipDeviceDao().insertClipDevice(clipDevice)
            val devices = getRegisteredClipDevicesRelay().blockingFirst() + clipDevice
            getRegisteredClipDevicesRelay().onNext(devices)
            eventForwarder.onClipDeviceAdded(clipDevice)
        }
    }

    fun registerObdDevice(sensorDevice: SensorDevice) {
        if (!sensorSafeDatabase.database.obdDeviceDao().hasSensorDevice(sensorDevice.macAddress)) {
            sensorSafeDatabase.database.obdDeviceDao().insertSensorDevice(sensorDevice)
            val devices = getRegisteredObdDevicesRelay().blockingFirst() + sensorDevice
            getRegisteredObdDevicesRelay().onNext(devices)
            eventForwarder.onSensorDeviceAdded(sensorDevice)
        }
    }

    /**
     * There is no existence check: the delete, the emission and the listener call happen even for
     * a device that was not registered.
     */
    fun unregisterClipDevice(clipDevice: ClipDevice) {
        sensorSafeDatabase.database.clipDeviceDao().deleteClipDevice(clipDevice)
        val devices = getRegisteredClipDevicesRelay().blockingFirst() - clipDevice
        getRegisteredClipDevicesRelay().onNext(devices)
        eventForwarder.onClipDeviceRemoved(clipDevice)
    }

    fun unregisterObdDevice(sensorDevice: SensorDevice) {
        sensorSafeDatabase.database.obdDeviceDao().deleteSensorDevice(sensorDevice)
        val devices = getRegisteredObdDevicesRelay().blockingFirst() - sensorDevice
        getRegisteredObdDevicesRelay().onNext(devices)
        eventForwarder.onSensorDeviceRemoved(sensorDevice)
    }

    /**
     * The status value is stored as firmwareVersion in three places. For example, status 3 for MAC
     * A rewrites A's entry in the registered set, A's entry in the status list and A's database
     * row; the first two are skipped when A is absent there.
     */
    fun updateDeviceStatus(macAddress: String, status: Int) {
        // Update registered devices
        val device = getRegisteredObdDevicesRelay().blockingFirst().firstOrNull { it.macAddress == macAddress }
        if (device != null) {
            // Removing the found entry before adding the copy keeps a single entry for that MAC in
            // the set.
            val devices = getRegisteredObdDevicesRelay().blockingFirst() - device + device.copy(firmwareVersion = status)
            getRegisteredObdDevicesRelay().onNext(devices)
        }

        // Update local memory
        val deviceStatus = devicesConnectionStatusRelay.blockingFirst().firstOrNull { it.first.macAddress == macAddress }
        if (deviceStatus != null) {
            val updatedDeviceStatus = deviceStatus.copy(first = deviceStatus.first.copy(firmwareVersion = status))
            val newList = devicesConnectionStatusRelay.blockingFirst().toMutableList().replaceOrAppend(updatedDeviceStatus) { it.first == updatedDeviceStatus.first }
            devicesConnectionStatusRelay.onNext(newList)
        }

        // Update database
        sensorSafeDatabase.database.obdDeviceDao().updateFirmwareVersion(macAddress, status)
    }

    /**
     * This is the only method here that holds the instance's monitor, so concurrent calls to it
     * run one at a time.
     */
    @Synchronized
    fun updateObdDevice(obdDevice: SensorDevice) {
        sensorSafeDatabase.database.obdDeviceDao().updateSensorDevice(obdDevice)
        // Only a device already in the registered set is swapped for the new object; otherwise
        // only the database row changes.
        val device = getRegisteredObdDevicesRelay().blockingFirst().firstOrNull { it.macAddress == obdDevice.macAddress }
        if (device != null) {
            val devices = getRegisteredObdDevicesRelay().blockingFirst() - device + obdDevice
            getRegisteredObdDevicesRelay().onNext(devices)
        }

        // Matched by equality with the new device, which for SensorDevice compares the MAC alone.
        val deviceStatus = devicesConnectionStatusRelay.blockingFirst().firstOrNull { it.first == obdDevice }
        if (deviceStatus != null) {
            val updatedDeviceStatus = deviceStatus.copy(first = obdDevice)
            val newList = devicesConnectionStatusRelay.blockingFirst().toMutableList().replaceOrAppend(updatedDeviceStatus) { it.first == updatedDeviceStatus.first }
            devicesConnectionStatusRelay.onNext(newList)
        }
    }

    fun getSensorDevice(macAddress: String): SensorDevice? {
        return sensorSafeDatabase.database.obdDeviceDao().getSensorDevice(macAddress)
    }

    /**
     * distinctUntilChanged drops a pair that equals the one just emitted.
     */
    fun observeConnectionChanges(): Observable<Pair<SensorDevice, Boolean>> =
            devicesConnectionChangeRelay.hide().distinctUntilChanged()

    fun observeConnectionStatuses(): Observable<List<Pair<SensorDevice, Boolean>>> =
            devicesConnectionStatusRelay.hide()

    /**
     * defer delays creating the lazy relay, and its database read, until subscription.
     */
    fun observeRegisteredClipDevices(): Observable<Set<ClipDevice>> =
            Observable.defer { getRegisteredClipDevicesRelay().hide() }

    fun observeRegisteredObdDevices(): Observable<Set<SensorDevice>> =
            Observable.defer { getRegisteredObdDevicesRelay().hide() }

    private fun getRegisteredClipDevicesRelay(): Subject<Set<ClipDevice>> =
            registeredClipDevicesRelay.value

    private fun getRegisteredObdDevicesRelay(): Subject<Set<SensorDevice>> =
            registeredObdDevicesRelay.value

    fun connectDevice(obdDevice: SensorDevice) {
        setConnectionStatus(obdDevice, true)
    }

    fun disconnectDevice(obdDevice: SensorDevice) {
        setConnectionStatus(obdDevice, false)
    }

    private fun setConnectionStatus(device: SensorDevice, connected: Boolean) {
        val oldList = devicesConnectionStatusRelay.blockingFirst()

        // Reusing the stored device keeps fields set earlier, such as a firmwareVersion from
        // updateDeviceStatus; the change stream below still gets the device that was passed in.
        val sensorDevice = oldList.find { it.first == device }?.first ?: device
        val struct = oldList.find { it.first == device }

        // Example: connectDevice(A) on an empty list finds no entry, so (A, true) goes to
        // replaceOrAppend and to the change relay; a second connectDevice(A) sees the flag already
        // true and emits nothing.
        if (struct == null || struct.second != connected) {
            val status = Pair(sensorDevice, connected)
            val newList = oldList.replaceOrAppend(status) { it.first == device }
            devicesConnectionStatusRelay.onNext(newList)
            devicesConnectionChangeRelay.onNext(device to connected)
        }
    }
}
