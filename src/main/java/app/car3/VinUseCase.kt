/*
 * Maps every car state emitted for a device to its VIN without filtering or deduplicating, so
 * blank and repeated VINs pass through. setObdDevice must run first because prepare reads the
 * lateinit device.
 */
package app.car3

import app.devices.SensorStateStore
import app.task.FlowableTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class VinUseCase
@Inject
constructor(
    private val obdBluetoothStore: SensorStateStore
) : FlowableTask<String>() {

    private lateinit var obdDevice: SensorDevice

    override fun prepare(): io.reactivex.Flowable<String> {
        return obdBluetoothStore.observeCar(obdDevice)
            .map {
                it.vin
            }
    }

    fun setObdDevice(obdDevice: SensorDevice): VinUseCase {
        this.obdDevice = obdDevice
        return this
    }
}
