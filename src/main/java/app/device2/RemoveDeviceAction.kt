/*
 * Passes the device set by withDevice to the connection manager's registerObdDevice when the
 * Completable is subscribed.
 */
package app.device2

import app.devices.DeviceConnectionManager
import app.task.CompletableTask
import io.reactivex.Completable
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class RemoveDeviceAction
@Inject internal constructor(private val internalSensorDeviceStore: DeviceConnectionManager) : CompletableTask() {

    private lateinit var obdDevice: SensorDevice

    fun withDevice(obdDevice: SensorDevice): RemoveDeviceAction {
        this.obdDevice = obdDevice
        return this
    }

    override fun prepare(): Completable {
        // The device is captured at prepare time, so a later withDevice call does not affect an
        // already prepared Completable. prepare throws if withDevice was never called.
        val device = obdDevice
        return Completable.fromCallable { runRemoveDevice(device) }
    }

    private fun runRemoveDevice(device: SensorDevice) {
        internalSensorDeviceStore.registerObdDevice(device)
    }
}
