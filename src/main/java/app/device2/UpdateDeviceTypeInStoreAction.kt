/*
 * On subscription, saves through the connection manager a copy of the device set by
 * withDeviceAndType with its deviceType replaced; only the store is updated.
 */
package app.device2

import app.devices.DeviceConnectionManager
import app.task.CompletableTask
import io.reactivex.Completable
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class UpdateDeviceTypeInStoreAction
@Inject internal constructor(private val internalSensorDeviceStore: DeviceConnectionManager) : CompletableTask() {

    private lateinit var obdDevice: SensorDevice
    private lateinit var newDeviceType: DeviceType

    fun withDeviceAndType(obdDevice: SensorDevice, newDeviceType: DeviceType): UpdateDeviceTypeInStoreAction {
        this.obdDevice = obdDevice
        this.newDeviceType = newDeviceType

        return this
    }

    override fun prepare(): Completable {
        return Completable.fromCallable(this::runUpdateDeviceTypeInStore)
    }

    // The fields are read when the Completable runs rather than at prepare, so withDeviceAndType
    // must be called before subscription, and the latest call wins.
    private fun runUpdateDeviceTypeInStore() {
        internalSensorDeviceStore.updateObdDevice(obdDevice.copy(deviceType = newDeviceType))
    }

}
