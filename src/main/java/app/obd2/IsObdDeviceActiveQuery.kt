/*
 * Emits, for every connection status list from the sensor store, whether the device given to
 * withObdDevice is marked connected.
 */
package app.obd2

import app.devices.SensorStateStore
import app.task.ObservableTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Query to check whether the OBDII device is active or not.
 */
class IsObdDeviceActiveQuery @Inject constructor(
    private val obdBluetoothStore: SensorStateStore
): ObservableTask<Boolean>() {

    private lateinit var obdDevice: SensorDevice

    private fun isDeviceActive(devices: List<Pair<SensorDevice, Boolean>>): Boolean {
        // The first equal entry decides; a list holding only device A as connected, queried for
        // device B, gives false.
        return devices.firstOrNull { it.first == obdDevice }?.second ?: false
    }

    override fun prepare(): Observable<Boolean> {
        // An upstream error becomes a single false followed by completion.
        return obdBluetoothStore.observeDevicesConnectionStatus()
            .map { isDeviceActive(it) }
            .onErrorReturnItem(false)
    }

    fun withObdDevice(obdDevice: SensorDevice): IsObdDeviceActiveQuery {
        this.obdDevice = obdDevice
        return this
    }
}
