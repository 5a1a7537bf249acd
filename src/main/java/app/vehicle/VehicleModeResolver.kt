/*
 * Contract for turning car information and an optional car type into a vehicle mode, and for
 * listing selectable car types.
 */
package app.vehicle

import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.response.CarModel

interface VehicleModeResolver {

    /**
     * True when [changeVehicleMode] may return a new vehicle mode.
     */
    val isModeChangeSupported: Boolean

    /**
     * Null means no new mode; forceUpdate is false when omitted.
     */
    fun changeVehicleMode(
        carInformation: CarModel,
        carType: CarType?,
        forceUpdate: Boolean = false,
    ): VehicleMode?

    fun getAvailableCarTypes(carModel: CarModel): List<CarType>
}
