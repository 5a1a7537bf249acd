/*
 * Passes the Bluetooth adapter state observed by the OBD sensor manager through unchanged as a
 * Flowable task.
 */
package app.obd2

import app.task.FlowableTask
import io.reactivex.Flowable
import javax.inject.Inject
import sensor.bluetooth.ObdSensorManager
import com.polidea.rxandroidble2.RxBleClient

class ObdAdapterStateStream @Inject constructor(
    private val obdBluetoothAdapter: ObdSensorManager
) : FlowableTask<RxBleClient.State>() {
    override fun prepare(): Flowable<RxBleClient.State> {
        return obdBluetoothAdapter.observeBluetoothState()
    }
}
