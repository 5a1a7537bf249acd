package app.device2

import app.task.CompletableTask
import cg.b_2
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager

class ClearAllDevicesAction
@Inject internal constructor(private val obdBluetoothAdapter: ObdSensorManager) : CompletableTask() {

    // Clears every device the adapter holds, not just one.
    override fun prepare(): b_2 {
        return b_2.w(this::runClearAll)
    }

    private fun runClearAll() {
        obdBluetoothAdapter.clearAll()
    }

}
