package app.firmware2

import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import javax.inject.Inject
import app.task.CompletableTask

/**
 * Reports the sensor's MAC address and firmware version to the Bluetooth service.
 */
class DeviceVersionReportTask @Inject constructor(private val bluetoothServiceDelegate: BluetoothServiceDelegate) : CompletableTask() {
    /**
     * Must be set via setSensorDevice before prepare runs.
     */
    private lateinit var sensorDevice: ScannedObdDevice

    /**
     * Sets the configuration parameters for the Device Version Report task.
     *
     * @param sensorDevice the scanned sensor device.
     * @return instance of this task.
     */
    fun setSensorDevice(sensorDevice: ScannedObdDevice): DeviceVersionReportTask = apply {
        this.sensorDevice = sensorDevice
    }

    override fun prepare() = Completable.fromAction {
        reportVersion()
    }

    /**
     * If no Bluetooth service is bound, the report is silently dropped and the Completable still
     * completes.
     */
    private fun reportVersion() {
        val bluetoothServiceHolder = bluetoothServiceDelegate.service
        if (bluetoothServiceHolder != null) {
            bluetoothServiceHolder.setDeviceMode(sensorDevice.macAddress, sensorDevice.firmwareVersion)
        }
    }
}
