/*
 * Takes one snapshot of the registered chest clips. firstOrError keeps only the store's first
 * emission and fails if the stream completes without one.
 */
package app.obd2

import app.devices.SensorStateStore
import app.task.SingleTask
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import io.reactivex.Single
import javax.inject.Inject

class GetRegisteredClips @Inject constructor(private val obdBluetoothStore: SensorStateStore) :
    SingleTask<Set<ClipDevice>>() {

    override fun prepare(): Single<Set<ClipDevice>> {
        return obdBluetoothStore.observeRegisteredChestClips().firstOrError()
    }

    /**
     * Returns the same instance so callers can chain it before running the task.
     */
    fun create() = this
}
