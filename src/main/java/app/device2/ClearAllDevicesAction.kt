/*
 * Disconnects every OBD device through the sensor manager when the returned Completable is
 * subscribed; nothing runs at prepare time.
 */
package app.device2

import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager

class ClearAllDevicesAction
@Inject internal constructor(private val obdBluetoothAdapter: ObdSensorManager) : CompletableTask() {

    override fun prepare(): Completable {
        return Completable.fromAction(this::runClearAll)
    }

    private fun runClearAll() {
        obdBluetoothAdapter.disconnectAll()
    }

}
