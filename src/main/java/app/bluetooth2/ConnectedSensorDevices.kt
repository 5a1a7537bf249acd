/*
 * Streams the devices that are currently connected: each emission of the store's device and
 * connection-flag pairs is reduced to the devices whose flag is true, in the store's order.
 */
package app.bluetooth2

import app.devices.SensorStateStore
import app.task.ObservableTask
import io.reactivex.Observable
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class ConnectedSensorDevices @Inject constructor(
    private val obdBluetoothStore: SensorStateStore
) : ObservableTask<List<SensorDevice>>() {
    override fun prepare(): Observable<List<SensorDevice>> = obdBluetoothStore.observeDevicesConnectionStatus()
        .map { it.filterConnected() }

    fun self(): ConnectedSensorDevices = this

    /**
     * Example: [(a, true), (b, false)] becomes [a].
     */
    private fun List<Pair<SensorDevice, Boolean>>.filterConnected() =
        filter { it.second }
            .map { it.first }
}
