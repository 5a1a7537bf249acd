package app.usecase

import app.database2.DatabaseProvider
import app.task.CompletableTask
import cg.b_2
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class DeleteObdDeviceUseCase @Inject constructor(
    private val sensorSafeDatabase: DatabaseProvider
) : CompletableTask() {
    /**
     * Must be set through setObdDevice before the task runs, or reading it throws.
     */
    private lateinit var obdDevice: SensorDevice
    override fun prepare(): b_2 {
        // The delete runs only when the returned completable is subscribed, not when prepare is
        // called.
        return b_2.x {
            sensorSafeDatabase.get().carDao().deleteCar(obdDevice.macAddress)
        }

    }

    /**
     * Returns this so the setter can be chained before the task is executed.
     */
    fun setObdDevice(obdDevice: SensorDevice): DeleteObdDeviceUseCase {
        this.obdDevice = obdDevice
        return this
    }
}
