/*
 * Waits for one configured device to show up as connected in the store's status lists. Each list
 * is narrowed to that device and reduced to a boolean, and false values are dropped. So the
 * timeout only measures how long it takes for a true to arrive, and any error, the timeout
 * included, becomes false.
 */
package app.obd2

import app.devices.SensorStateStore
import app.task.SingleTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class IsObdDeviceConnected @Inject constructor(
  private val obdBluetoothStore: SensorStateStore
) : SingleTask<Boolean>() {

  /**
   * Milliseconds, since prepare passes TimeUnit.MILLISECONDS. configure must set this and
   * obdDevice before prepare, which reads both while building the chain.
   */
  private var timeout: Long = -1
  private lateinit var obdDevice: SensorDevice

  // Emits true once the device reports as connected, false if that doesn't happen within the timeout.
  override fun prepare(): Single<Boolean> = obdBluetoothStore.observeDevicesConnectionStatus()
      .map { it.filterByDevice() }
      .map { it.anyEnabled() }
      .filter { it }
      .timeout(timeout, TimeUnit.MILLISECONDS)
      .onErrorReturnItem(false)
      .firstOrError()

  fun configure(obdDevice: SensorDevice, timeout: Long): IsObdDeviceConnected {
    this.obdDevice = obdDevice
    this.timeout = timeout
    return this
  }

  /**
   * Matching uses SensorDevice's equals. If no entry matches, the empty list makes anyEnabled
   * return false.
   */
  private fun List<Pair<SensorDevice, Boolean>>.filterByDevice(): List<Pair<SensorDevice, Boolean>> =
      this.filter { it.first == obdDevice }

  private fun List<Pair<SensorDevice, Boolean>>.anyEnabled(): Boolean = this.any { it.second }
}
