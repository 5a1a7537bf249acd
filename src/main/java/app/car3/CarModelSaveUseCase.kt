/*
 * Saves a car model supplied by the caller under the device's MAC address, after the device's car
 * state has emitted once.
 */
package app.car3

import app.car2.CarModelStore
import app.devices.SensorStateStore
import app.task.CompletableTask
import io.reactivex.Completable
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

    override fun prepare(): Completable {
        // firstOrError fails the Completable if the car stream completes empty, and then nothing
        // is saved. The emitted car value itself is ignored.
        return obdBluetoothStore.observeCar(obdDevice)
            .take(1)
            .firstOrError()
            .flatMapCompletable {
                Completable.fromAction { carModelStore.saveCarModel(obdDevice.macAddress, updatedCarModel) }
            }
    }

    // Both inputs must be set before prepare runs, or the lateinit access throws.
    fun setInputs(
        obdDevice: SensorDevice,
        updatedCarModel: CarModel
    ): CarModelSaveUseCase {
        this.obdDevice = obdDevice
        this.updatedCarModel = updatedCarModel
        return this
    }
}
