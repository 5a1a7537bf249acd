/*
 * Disconnects the device set by withDevice through the OBD sensor manager once the Completable is
 * subscribed.
 */
package app.device2

import app.task.CompletableTask
import io.reactivex.Completable
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager

class ConnectObdDeviceAction
@Inject internal constructor(private val obdBluetoothAdapter: ObdSensorManager) : CompletableTask() {

    private lateinit var obdDevice: SensorDevice

    // Must be called before prepare, which reads the lateinit field and throws if it was never
    // set.
    fun withDevice(obdDevice: SensorDevice): ConnectObdDeviceAction {
        this.obdDevice = obdDevice
        return this
    }

    override fun prepare(): Completable {
        val device = obdDevice
        return Completable.fromCallable { runConnect(device) }
    }

    private fun runConnect(device: SensorDevice) {
        obdBluetoothAdapter.disconnect(device)
    }

}
