/*
 * Runs the same device scan as ScanObdDevices but takes its timeout in seconds. It converts the
 * timeout to milliseconds before calling scanSensorDevices.
 */
package app.obd2

import app.task.FlowableTask
import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager

class ScanObdDevicesWithSeconds @Inject constructor(private val obdBluetoothAdapter: ObdSensorManager) :
    FlowableTask<ScannedObdDevice>() {

    private var timeoutSeconds: Long = SCAN_TIMEOUT_SECONDS

    override fun prepare(): Flowable<ScannedObdDevice> {
        // For example, the default of 20 seconds becomes 20000 milliseconds, the same value as
        // SCAN_TIMEOUT.
        return obdBluetoothAdapter.scanSensorDevices(TimeUnit.SECONDS.toMillis(timeoutSeconds))
    }

    /**
     * Unlike ScanObdDevices, there is no default argument, so a value must be given.
     */
    fun setTimeout(timeoutSeconds: Long): ScanObdDevicesWithSeconds {
        this.timeoutSeconds = timeoutSeconds
        return this
    }

    companion object {
        const val SCAN_TIMEOUT_SECONDS: Long = 20
    }
}
