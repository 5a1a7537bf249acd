package app.obd2

import app.task.ObservableTask
import io.reactivex.Flowable
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager
import app.bluetooth.BluetoothStateProvider

class ObdAdapterStateStream @Inject constructor(
    private val obdBluetoothAdapter: ObdSensorManager
) : ObservableTask<BluetoothStateProvider.State>() {
    override fun buildFlowable(): Flowable<BluetoothStateProvider.State> {
        // The adapter state is passed through unchanged.
        return obdBluetoothAdapter.state()
    }
}
