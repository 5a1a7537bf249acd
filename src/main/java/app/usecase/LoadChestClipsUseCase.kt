/*
 * Task that loads the CalraZo list for a sensor device from CarRepository as a Single;
 * setObdDevice must be called first and returns this.
 */
package app.usecase

import app.devices.CarRepository
import app.task.SingleTask
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class LoadChestClipsUseCase @Inject constructor(
    private val internalBluetoothCarStore: CarRepository
) : SingleTask<List<CalraZo>>() {
    private lateinit var obdDevice: SensorDevice
    override fun prepare(): Single<List<CalraZo>> {
        // The lookup runs only on subscription, reading obdDevice at that moment.
        return Single.fromCallable { internalBluetoothCarStore.getChestClips(obdDevice) }

    }

    fun setObdDevice(obdDevice: SensorDevice): LoadChestClipsUseCase {
        this.obdDevice = obdDevice
        return this
    }
}
