/*
 * Scans for OBD sensor devices through the sensor manager, emitting each one found until the
 * configured timeout.
 */
package app.obd2

import app.task.FlowableTask
import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import io.reactivex.Flowable
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager

class ScanObdDevices @Inject constructor(private val obdBluetoothAdapter: ObdSensorManager) :
    FlowableTask<ScannedObdDevice>() {

    private var timeout: Long = SCAN_TIMEOUT

    override fun prepare(): Flowable<ScannedObdDevice> {
        return obdBluetoothAdapter.scanSensorDevices(timeout)
    }

    /**
     * Calling with no argument resets the timeout to SCAN_TIMEOUT rather than keeping a previous
     * value.
     */
    fun setTimeout(timeout: Long = SCAN_TIMEOUT): ScanObdDevices {
        this.timeout = timeout
        return this
    }

    companion object {
        const val SCAN_TIMEOUT: Long = 20000
    }
}
