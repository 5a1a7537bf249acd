/*
 * Takes the first set of registered OBD devices from the connection manager as a Single. The
 * Single fails with NoSuchElementException if the stream completes without emitting.
 */
package app.device2

import app.devices.DeviceConnectionManager
import app.task.SingleTask
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class SensorDevicesSingle
@Inject internal constructor(
        private val internalSensorDeviceStore: DeviceConnectionManager) : SingleTask<Set<SensorDevice>>() {

    override fun prepare(): Single<Set<SensorDevice>> {
        return internalSensorDeviceStore.observeRegisteredObdDevices().firstOrError()
    }

    fun asSingle(): SensorDevicesSingle {
        return this
    }

}
