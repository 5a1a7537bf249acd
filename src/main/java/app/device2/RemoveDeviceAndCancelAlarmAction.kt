/*
 * On subscription, cancels the scheduled auto-connect for the device set by withDevice, keyed by
 * its MAC address, and then unregisters the device from the connection manager.
 */
package app.device2

import app.alarm.AutoConnectScheduler
import app.devices.DeviceConnectionManager
import app.task.CompletableTask
import io.reactivex.Completable
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class RemoveDeviceAndCancelAlarmAction
@Inject internal constructor(
        private val internalSensorDeviceStore: DeviceConnectionManager,
        private val autoConnectAlarmManager: AutoConnectScheduler) : CompletableTask() {

    private lateinit var obdDevice: SensorDevice

    fun withDevice(obdDevice: SensorDevice): RemoveDeviceAndCancelAlarmAction {
        this.obdDevice = obdDevice
        return this
    }

    override fun prepare(): Completable {
        val device = obdDevice
        return Completable.fromCallable { runRemoveAndCancel(device) }
    }

    private fun runRemoveAndCancel(device: SensorDevice) {
        // The alarm is cancelled first. If cancelConnect throws, the device stays registered and
        // the Completable fails.
        autoConnectAlarmManager.cancelConnect(device.macAddress)
        internalSensorDeviceStore.unregisterObdDevice(device)
    }
}
