/*
 * Emits whether the device set by withDevice carries a true flag in the connection manager's list
 * of device statuses. The flag is re-evaluated on every list emission.
 */
package app.device2

import app.devices.DeviceConnectionManager
import app.task.ObservableTask
import io.reactivex.Observable
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class IsDeviceStoredCheck
@Inject internal constructor(private val internalSensorDeviceStore: DeviceConnectionManager) : ObservableTask<Boolean>() {

    private lateinit var obdDevice: SensorDevice

    fun withDevice(obdDevice: SensorDevice): IsDeviceStoredCheck {
        this.obdDevice = obdDevice
        return this
    }

    // An error from the status stream becomes one final false instead of an error.
    override fun prepare(): Observable<Boolean> {
        val device = obdDevice
        return internalSensorDeviceStore.observeConnectionStatuses()
                .map { findStoredFlag(device, it) }
                .onErrorReturnItem(false)
    }

    // A device absent from the list maps to false. Matching uses SensorDevice equality, so a copy
    // that differs in a field may not match.
    private fun findStoredFlag(obdDevice: SensorDevice, list: List<Pair<SensorDevice, Boolean>>): Boolean {
        return list.firstOrNull { it.first == obdDevice }?.second ?: false
    }

}
