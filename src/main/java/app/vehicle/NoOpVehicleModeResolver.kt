/*
 * Resolver that reports mode change as unsupported, always returns a null mode and an empty car
 * type list, whatever car is passed.
 */
package app.vehicle

import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.response.CarModel

class NoOpVehicleModeResolver : VehicleModeResolver {

    override val isModeChangeSupported: Boolean = false

    override fun changeVehicleMode(
        carInformation: CarModel,
        carType: CarType?,
        forceUpdate: Boolean,
    ): VehicleMode? = null

    override fun getAvailableCarTypes(carModel: CarModel): List<CarType> = emptyList()
}
