/*
 * Task that loads the Car for a sensor device from CarRepository as a Single; setObdDevice must be
 * called first and returns this.
 */
package app.usecase

import app.devices.CarRepository
import app.task.SingleTask
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class LoadCarUseCase @Inject constructor(
    private val internalBluetoothCarStore: CarRepository
) : SingleTask<Car>() {
    private lateinit var obdDevice: SensorDevice
    override fun prepare(): Single<Car> {
        // The lookup runs on subscription, not when prepare is called, so obdDevice is read then.
        return Single.fromCallable { internalBluetoothCarStore.getCar(obdDevice) }

    }

    fun setObdDevice(obdDevice: SensorDevice): LoadCarUseCase {
        this.obdDevice = obdDevice
        return this
    }
}
