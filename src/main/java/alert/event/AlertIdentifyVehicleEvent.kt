/*
 * Builds an alert event asking to identify the vehicle, reporting the given car count as
 * car_count.
 */
package alert.event

import app.tracking2.TrackedEventProperty

class AlertIdentifyVehicleEvent(carCount: Int) : AlertEvent("alert identify vehicle") {
    override val properties: List<TrackedEventProperty> = listOf(
                TrackedEventProperty("car_count", carCount)
        )
}
