/*
 * Task that deletes the Car stored under a sensor device's MAC address; call setObdDevice, which
 * returns this for chaining, before the Completable from prepare runs.
 */
package app.usecase

import app.database2.DatabaseProvider
import app.task.CompletableTask
import io.reactivex.Completable
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class DeleteObdDeviceUseCase @Inject constructor(
    private val sensorSafeDatabase: DatabaseProvider
) : CompletableTask() {
    private lateinit var obdDevice: SensorDevice
    override fun prepare(): Completable {
        // fromCallable defers the delete until subscription, so obdDevice is read only then.
        return Completable.fromCallable {
            sensorSafeDatabase.database.carDao().deleteCar(obdDevice.macAddress)
        }

    }

    fun setObdDevice(obdDevice: SensorDevice): DeleteObdDeviceUseCase {
        this.obdDevice = obdDevice
        return this
    }
}
