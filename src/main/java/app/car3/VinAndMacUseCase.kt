/*
 * Pairs the VIN from the device's first car state with the device's MAC address and returns them
 * as a Single. setObdDevice must be called first.
 */
package app.car3

import app.devices.SensorStateStore
import app.task.SingleTask
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class VinAndMacUseCase
@Inject
constructor(
    private val obdBluetoothStore: SensorStateStore
) : SingleTask<Pair<String, String>>() {

    private lateinit var obdDevice: SensorDevice

    override fun prepare(): Single<Pair<String, String>> {
        return obdBluetoothStore.observeCar(obdDevice)
            .map {
                Pair(
                    it.vin,
                    obdDevice.macAddress
                )
            }
            .firstOrError()
    }

    fun setObdDevice(obdDevice: SensorDevice): VinAndMacUseCase {
        this.obdDevice = obdDevice
        return this
    }
}
