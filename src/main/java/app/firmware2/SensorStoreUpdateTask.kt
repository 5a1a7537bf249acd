package app.firmware2

import app.devices.DeviceConnectionManager
import io.reactivex.Completable
import javax.inject.Inject
import app.task.CompletableTask

/**
 * Stores the sensor's firmware version in the sensor device store.
 */
class SensorStoreUpdateTask @Inject constructor(private val sensorDeviceStore: DeviceConnectionManager) : CompletableTask() {
    /**
     * configure must run before prepare; firmwareVersion otherwise stays 0.
     */
    private lateinit var macAddress: String
    private var firmwareVersion = 0

    /**
     * Sets the configuration parameters for the Sensor Store Update task.
     *
     * @param macAddress the sensor's MAC address.
     * @param firmwareVersion the sensor's firmware version.
     * @return instance of this task.
     */
    fun configure(macAddress: String, firmwareVersion: Int): SensorStoreUpdateTask {
        this.macAddress = macAddress
        this.firmwareVersion = firmwareVersion

        return this
    }

    override fun prepare() = Completable.fromAction {
        storeFirmwareVersion()
    }

    /**
     * Runs only when the Completable is subscribed, not when configure is called.
     */
    private fun storeFirmwareVersion() {
        sensorDeviceStore.updateDeviceStatus(macAddress, firmwareVersion)
    }
}
