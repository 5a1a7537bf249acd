/*
 * Streams the registered OBD device set from the store but passes only non-empty sets. While
 * nothing is registered, subscribers get no emission at all rather than an empty set.
 */
package app.obd2

import app.devices.SensorStateStore
import app.task.ObservableTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import io.reactivex.Observable
import javax.inject.Inject

class ObserveHasRegisteredObdDevices @Inject constructor(
  private val obdBluetoothStore: SensorStateStore
) : ObservableTask<Set<SensorDevice>>() {

  override fun prepare(): Observable<Set<SensorDevice>> =
      obdBluetoothStore.observeRegisteredObdDevices()
          .filter { it.isNotEmpty() }

  /**
   * Returns the same instance for chaining.
   */
  fun create() = this
}
