package app.device2

import app.devices.DeviceConnectionManager
import app.task.FlowableTask
import cg.t_2
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class SensorDevicePairsObservable
@Inject internal constructor(
        private val internalSensorDeviceStore: DeviceConnectionManager) : FlowableTask<List<Pair<SensorDevice, Boolean>>>() {

    // Each pair holds a device and the Boolean the store attaches to it.
    override fun prepare(): t_2<List<Pair<SensorDevice, Boolean>>> {
        return internalSensorDeviceStore.observeConnectionStatuses()
    }

}
