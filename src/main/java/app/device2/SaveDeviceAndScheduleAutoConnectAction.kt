/*
 * On subscription, stamps the device set by withDeviceAndDelay with a reconnect time of now plus
 * the delay. It then disconnects the device, saves the stamped copy in the connection manager and
 * schedules an auto-connect alarm for that same time.
 */
package app.device2

import app.alarm.AutoConnectScheduler
import app.devices.DeviceConnectionManager
import app.task.CompletableTask
import io.reactivex.Completable
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import java.time.Clock
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager

class SaveDeviceAndScheduleAutoConnectAction
@Inject internal constructor(
        private val internalSensorDeviceStore: DeviceConnectionManager,
        private val obdBluetoothAdapter: ObdSensorManager,
        private val autoConnectAlarmManager: AutoConnectScheduler,
        private val clock: Clock) : CompletableTask() {

    private var delayMillis: Long = 0

    private lateinit var obdDevice: SensorDevice

    fun withDeviceAndDelay(obdDevice: SensorDevice, delayMillis: Long): SaveDeviceAndScheduleAutoConnectAction {
        this.obdDevice = obdDevice
        this.delayMillis = delayMillis

        return this
    }

    override fun prepare(): Completable {
        val device = obdDevice
        return Completable.fromCallable { runSaveAndSchedule(device) }
    }

    private fun runSaveAndSchedule(obdDevice: SensorDevice) {
        // Example: with the clock at 1,000,000 ms and a delay of 60,000, reconnectAt is 1,060,000.
        // A delay left at its default of 0 schedules the reconnect for now.
        val reconnectAt = clock.millis() + delayMillis
        val updatedDevice = obdDevice.copy(reconnectAt = reconnectAt)
        obdBluetoothAdapter.disconnect(updatedDevice)
        // The stored copy and the alarm share the one reconnectAt computed above, so the saved
        // device and the schedule agree.
        internalSensorDeviceStore.updateObdDevice(updatedDevice)
        autoConnectAlarmManager.scheduleConnect(reconnectAt, updatedDevice.macAddress)
    }
}
