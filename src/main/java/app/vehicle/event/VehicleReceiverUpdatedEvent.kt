/*
 * Defines the tracked event "vehicle receiver updated". It reports the same car, description and
 * receiver-type properties as the added event.
 */
package app.vehicle.event

import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.response.CarModel

class VehicleReceiverUpdatedEvent(
    model: CarModel?,
    description: String?,
    obdType: DeviceType
) : VehicleReceiverEvent("vehicle receiver updated") {

    override val properties = AttributeFactory.buildAttributes(model, description, obdType)
}
