/*
 * Tracks a car type change under a fixed event name, with the MAC, VIN, previous type and new
 * type.
 */
package app.tracking.settings

import app.tracking2.TrackedEventProperty
import com.pelrano.sensorsafe.data.model.db.CarType

class CarTypeChangedEvent(
    macAddress: String?,
    vin: String?,
    typeBefore: CarType?,
    typeAfter: CarType
) : TrackedEvent("settings device car type changed") {

    /**
     * MAC and VIN are passed in as given and may be null. A missing previous type is reported as
     * "Unknown".
     */
    private val parameters = listOf(
        TrackedEventProperty("mac", macAddress),
        TrackedEventProperty("vin", vin),
        TrackedEventProperty("type_before", typeBefore?.name ?: "Unknown"),
        TrackedEventProperty("type_after", typeAfter.name)
    )

    override val properties: List<TrackedEventProperty> get() = parameters
}
