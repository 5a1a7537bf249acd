/*
 * Exposes the stream of registered clip-device sets from DeviceConnectionManager as a Flowable
 * task.
 */
package bluetooth

import com.pelrano.sensorsafe.data.model.db.ClipDevice
import app.devices.DeviceConnectionManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import app.task.FlowableTask

class GetRegisteredChestClipsFlowable @Inject constructor(
    private val internalSensorDeviceStore: DeviceConnectionManager
) : FlowableTask<Set<ClipDevice>>() {

    override fun prepare(): Flowable<Set<ClipDevice>> {
        // With LATEST backpressure, a slow subscriber skips intermediate sets and receives only
        // the newest one once it requests more.
        return internalSensorDeviceStore.observeRegisteredClipDevices().toFlowable(BackpressureStrategy.LATEST)
    }

    fun build(): GetRegisteredChestClipsFlowable {
        return this
    }

}
