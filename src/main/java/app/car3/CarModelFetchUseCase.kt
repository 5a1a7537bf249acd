package app.car3

import app.car2.CarModelStore
import app.devices.SensorStateStore
import app.family3.CarQuery
import app.task.ObservableTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.CarModel
import javax.inject.Inject

class CarModelFetchUseCase
@Inject
constructor(
    private val carModelStore: CarModelStore,
    private val obdBluetoothStore: SensorStateStore,
    private val apolloClient: q1.b_2
) : ObservableTask<CarModel>() {

    private lateinit var obdDevice: SensorDevice

    override fun prepare5() =
        obdBluetoothStore.observeCar(obdDevice)
            .W { it.vin }
            .A { !it.isBlank() }
            .z0(1)
            .D {
                // A cached model for this MAC is emitted without a network call. Only a cache miss
                // queries by VIN.
                val cachedCarModel = carModelStore.getCarModel(obdDevice.macAddress)
                if (cachedCarModel == null) {
                    fetchCarModel(it)
                } else {
                    cg.i_2.V(cachedCarModel)
                }
            }

    private fun fetchCarModel(it: String): cg.i_2<CarModel> {
        return l2.b_2.c(apolloClient.d(CarQuery.builder().vin(it).build()))
            .H1(cg.a_2.LATEST)
            .W { it.b()?.car() }
            .W { CarModel(it.carYear(), it.carMake(), it.carModel()) }
            .w { carModelStore.saveCarModel(obdDevice.macAddress, it) }
            .W { it }
            .A { it.name.isNotBlank() }
            .f0(cg.i_2.z()) // on error, complete without emitting
    }

    // Must be called before subscribing, since obdDevice is lateinit and unset access throws.
    fun setObdDevice(obdDevice: SensorDevice): CarModelFetchUseCase {
        this.obdDevice = obdDevice
        return this
    }
}
