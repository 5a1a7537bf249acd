package app.car3

import app.car2.CarModelStore
import app.devices.SensorStateStore
import app.task.CompletableTask
import cg.b_2
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.CarModel
import javax.inject.Inject

class CarModelSaveUseCase
@Inject
constructor(
    private val carModelStore: CarModelStore,
    private val obdBluetoothStore: SensorStateStore
) : CompletableTask() {

    private lateinit var updatedCarModel: CarModel
    private lateinit var obdDevice: SensorDevice

    override fun prepare2(): b_2 {
        return obdBluetoothStore.observeCar(obdDevice)
            .z0(1)
            .C()
            .w {
                b_2.w { carModelStore.saveCarModel(obdDevice.macAddress, updatedCarModel) }
            }
    }

    // Both inputs must be set before prepare2 runs, or the lateinit access throws.
    fun setInputs(
        obdDevice: SensorDevice,
        updatedCarModel: CarModel
    ): CarModelSaveUseCase {
        this.obdDevice = obdDevice
        this.updatedCarModel = updatedCarModel
        return this
    }
}
