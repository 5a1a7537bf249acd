package app.usecase

import app.devices.CarRepository
import app.task.SingleTask
import cg.a0_2
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class LoadCarUseCase @Inject constructor(
    private val internalBluetoothCarStore: CarRepository
) : SingleTask<Car>() {
    /**
     * Must be set through setObdDevice before the task runs, or reading it throws.
     */
    private lateinit var obdDevice: SensorDevice
    override fun prepare(): a0_2<Car> {
        // The car is read lazily, on subscription, from the repository.
        return a0_2.z { internalBluetoothCarStore.getCar(obdDevice) }

    }

    /**
     * Returns this so the setter can be chained before the task is executed.
     */
    fun setObdDevice(obdDevice: SensorDevice): LoadCarUseCase {
        this.obdDevice = obdDevice
        return this
    }
}
