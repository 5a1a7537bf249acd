package sensor.autoconnect

import app.alarm.AutoConnectScheduler
import app.devices.DeviceConnectionManager
import app.task.CompletableTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

/**
 * Task that schedules auto-connect alarms for registered devices.
 */
class AutoConnectAlarmScheduler @Inject
constructor(
    private val autoConnectAlarmManager: AutoConnectScheduler,
    private val internalSensorDeviceStore: DeviceConnectionManager
) : CompletableTask() {

    /**
     * Schedules an auto-connect alarm for every device that has a pending reconnect time.
     */
    private fun scheduleAutoConnectAlarms(devices: Set<SensorDevice>) {
        // Only devices with a positive reconnectAt get an alarm, set for that reconnectAt.
        devices
            .filter { it.reconnectAt > 0L }
            .forEach { device ->
                autoConnectAlarmManager.scheduleConnect(
                    device.reconnectAt,
                    device.macAddress
                )
            }
    }

    // Schedules from the registered device set and then completes without emitting it.
    override fun prepare() =
        internalSensorDeviceStore.observeRegisteredObdDevices().firstOrError()
            .map(this::scheduleAutoConnectAlarms)
            .ignoreElement()

    fun build(): AutoConnectAlarmScheduler = this
}
