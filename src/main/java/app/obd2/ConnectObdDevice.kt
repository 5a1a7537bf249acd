/*
 * Asks the sensor manager for a system summary of one OBD device and gives up if it takes longer
 * than four seconds. setObdDevice must run before prepare, because prepare reads the lateinit
 * device at once.
 */
package app.obd2

import app.task.SingleTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager
import obd.SystemSummary

class ConnectObdDevice @Inject constructor(
    private val obdBluetoothAdapter: ObdSensorManager
) : SingleTask<SystemSummary>() {

  private lateinit var obdDevice: SensorDevice

  override fun prepare(): Single<SystemSummary> {
    // On a delay past 4 seconds, timeout makes the Single fail with a TimeoutException instead of
    // waiting.
    return obdBluetoothAdapter.getSystemSummary(obdDevice).timeout(4, TimeUnit.SECONDS)
  }

  fun setObdDevice(obdDevice: SensorDevice): ConnectObdDevice {
    this.obdDevice = obdDevice
    return this
  }
}
