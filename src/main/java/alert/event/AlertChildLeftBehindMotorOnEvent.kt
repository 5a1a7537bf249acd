/*
 * Builds a tracked alert event for a child left behind with the motor on, carrying the GPS
 * coordinates as gpslat and gpslon.
 */
package alert.event

import app.tracking2.TrackedEventProperty

class AlertChildLeftBehindMotorOnEvent(
        gpsLat: Double,
        gpsLon: Double
) : AlertEvent("alert child left behind motor on") {
    override val properties: List<TrackedEventProperty> = listOf(
                TrackedEventProperty("gpslat", gpsLat),
                TrackedEventProperty("gpslon", gpsLon)
        )
}
