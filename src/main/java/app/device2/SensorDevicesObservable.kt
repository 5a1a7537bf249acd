/*
 * Exposes the connection manager's stream of registered OBD device sets as an ObservableTask;
 * asSensorDevices returns the same instance for chaining.
 */
package app.device2

import app.devices.DeviceConnectionManager
import app.task.ObservableTask
import io.reactivex.Observable
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class SensorDevicesObservable
@Inject internal constructor(
        private val internalSensorDeviceStore: DeviceConnectionManager) : ObservableTask<Set<SensorDevice>>() {

    override fun prepare(): Observable<Set<SensorDevice>> {
        return internalSensorDeviceStore.observeRegisteredObdDevices()
    }

    fun asSensorDevices(): SensorDevicesObservable {
        return this
    }

}
