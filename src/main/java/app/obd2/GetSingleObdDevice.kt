/*
 * Watches the connection status of devices and emits the single connected device for each status
 * list the store publishes. The status Observable becomes a Flowable that keeps only the latest
 * list under backpressure. Each list then goes through selectSingleDevice via flatMap.
 */
package app.obd2

import app.devices.SensorStateStore
import app.task.FlowableTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.tools.exception.NoObdDeviceException
import com.pelrano.sensorsafe.tools.exception.TooManyObdDevicesException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function
import javax.inject.Inject
import org.reactivestreams.Publisher

class GetSingleObdDevice @Inject constructor(private val obdBluetoothStore: SensorStateStore) :
    FlowableTask<SensorDevice>() {

    override fun prepare(): Flowable<SensorDevice> =
        obdBluetoothStore.observeDevicesConnectionStatus()
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap(selectSingleDevice)

    // Emits the only connected device; fails when none or more than one is connected.
    private val selectSingleDevice: Function<List<Pair<SensorDevice, Boolean>>, Publisher<SensorDevice>> =
        Function {
            val enabledDevices = it
                .filter { it.second }
                .map { it.first }

            when {
                // For example, [(A, true), (B, false)] passes only A, so a one-item Flowable emits
                // A.
                enabledDevices.size == 1 -> Flowable.fromCallable { enabledDevices.first() }
                // Throwing inside the flatMap mapper ends the whole stream with this error, so no
                // later status list is handled.
                enabledDevices.size > 1 -> throw TooManyObdDevicesException()
                else -> throw NoObdDeviceException()
            }
        }
}
