/*
 * Defines the tracked event "vehicle receiver added". Its properties come from the shared factory
 * and describe the car model, description and receiver type.
 */
package app.vehicle.event

import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.response.CarModel

class VehicleReceiverAddedEvent(
    model: CarModel?,
    description: String?,
    obdType: DeviceType
) : VehicleReceiverEvent("vehicle receiver added") {

    override val properties = AttributeFactory.buildAttributes(model, description, obdType)
}
