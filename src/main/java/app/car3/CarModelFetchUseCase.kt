/*
 * Resolves the car model for one OBD device. It waits for the first non-blank VIN the device
 * reports, then returns the model cached under the device's MAC address or, if none is cached,
 * queries the GraphQL API by that VIN. setObdDevice must run before prepare, because the lateinit
 * device is read both when the stream is built and inside its operators.
 */
package app.car3

import app.car2.CarModelStore
import app.devices.SensorStateStore
import app.family3.DongleSummary as CarQuery
import app.task.FlowableTask
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.response.CarModel
import javax.inject.Inject

class CarModelFetchUseCase
@Inject
constructor(
    private val carModelStore: CarModelStore,
    private val obdBluetoothStore: SensorStateStore,
    private val apolloClient: com.apollographql.apollo.ApolloClient
) : FlowableTask<CarModel>() {

    private lateinit var obdDevice: SensorDevice

    // take(1) ends the VIN stream after the first usable value, so each subscription does at most
    // one cache lookup or query.
    override fun prepare() =
        obdBluetoothStore.observeCar(obdDevice)
            .map { it.vin }
            .filter { !it.isBlank() }
            .take(1)
            .flatMap {
                // The cache is keyed by MAC address, not by VIN, so a device keeps its cached
                // model even if it later reports another VIN.
                val cachedCarModel = carModelStore.getCarModel(obdDevice.macAddress)
                if (cachedCarModel == null) {
                    fetchCarModel(it)
                } else {
                    io.reactivex.Flowable.just(cachedCarModel)
                }
            }

    private fun fetchCarModel(it: String): io.reactivex.Flowable<CarModel> {
        // Any API error ends this stream with no item instead of an error; this includes a
        // response without data, where the !! throws. The model is saved before the name filter
        // runs, so a model with a blank name is cached but not emitted.
        return com.apollographql.apollo.rx2.Rx2Apollo.from(apolloClient.query(CarQuery.builder().setVinCode(it).build()))
            .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            .map { it.data!!.vehicle }
            .map { CarModel(brand = it.brand, model = it.model, year = it.modelYear) }
            .doOnNext { carModelStore.saveCarModel(obdDevice.macAddress, it) }
            .map { it }
            .filter { it.name.isNotBlank() }
            .onErrorResumeNext(io.reactivex.Flowable.empty()) // on error, complete without emitting
    }

    fun setObdDevice(obdDevice: SensorDevice): CarModelFetchUseCase {
        this.obdDevice = obdDevice
        return this
    }
}
