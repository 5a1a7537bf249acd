/*
 * Turns each car state emitted for a device into a VehicleType. Negative raw types are dropped,
 * and every other value is mapped through VehicleType.from.
 */
package app.car3

import app.devices.SensorStateStore
import app.task.FlowableTask
import com.pelrano.sensorsafe.data.model.annotation.VehicleType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class VehicleTypeUseCase
@Inject
constructor(
    private val obdBluetoothStore: SensorStateStore
) : FlowableTask<VehicleType>() {

    private lateinit var obdDevice: SensorDevice

    override fun prepare() =
        obdBluetoothStore.observeCar(obdDevice)
            .map {
                it.type
            }
            .filter {
                // A negative type, for example -1, emits nothing instead of being mapped.
                it >= 0
            }
            .map {
                // The !! throws a NullPointerException and errors the stream when from returns
                // null for a non-negative value.
                VehicleType.from(it)!!
            }

    fun setObdDevice(obdDevice: SensorDevice): VehicleTypeUseCase {
        this.obdDevice = obdDevice
        return this
    }
}
