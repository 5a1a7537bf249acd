package app.device2

import app.devices.DeviceConnectionManager
import app.task.SingleTask
import cg.a0_2
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class SensorDevicesSingle
@Inject internal constructor(
        private val internalSensorDeviceStore: DeviceConnectionManager) : SingleTask<Set<SensorDevice>>() {

    override fun prepare(): a0_2<Set<SensorDevice>> {
        // Exposes the registered-device stream as a task that produces a single result.
        return internalSensorDeviceStore.observeRegisteredObdDevices().i0()
    }

    fun asSingle(): SensorDevicesSingle {
        return this
    }

}
