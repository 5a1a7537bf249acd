/*
 * Exposes the connection manager's stream of device lists, each device paired with its Boolean
 * status flag, unchanged as an ObservableTask.
 */
package app.device2

import app.devices.DeviceConnectionManager
import app.task.ObservableTask
import io.reactivex.Observable
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class SensorDevicePairsObservable
@Inject internal constructor(
        private val internalSensorDeviceStore: DeviceConnectionManager) : ObservableTask<List<Pair<SensorDevice, Boolean>>>() {

    override fun prepare(): Observable<List<Pair<SensorDevice, Boolean>>> {
        return internalSensorDeviceStore.observeConnectionStatuses()
    }

}
