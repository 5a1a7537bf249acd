/*
 * Takes one snapshot of the registered OBD devices. firstOrError keeps the store's first emission
 * and fails if the stream completes without emitting.
 */
package app.obd2

import app.devices.SensorStateStore
import app.task.SingleTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import io.reactivex.Single
import javax.inject.Inject

class GetRegisteredObdDevices @Inject constructor(private val obdBluetoothStore: SensorStateStore) :
    SingleTask<Set<SensorDevice>>() {

    override fun prepare(): Single<Set<SensorDevice>> {
        return obdBluetoothStore.observeRegisteredObdDevices().firstOrError()
    }

    /**
     * Returns the same instance so callers can chain it before running the task.
     */
    fun create() = this
}
