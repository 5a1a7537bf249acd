/*
 * Tracking event for a stopped vehicle with coordinates: latitude and longitude pass through as
 * Double, while the buckled-clip count is widened to Long.
 */
package app.vehiclestatus

import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty

internal class VehicleStoppedStatus(gpsLat: Double, gpsLon: Double, buckledClips: Int) : TrackedEvent() {
    override val eventName = "vehicle stopped"

    override val properties = listOf(
            TrackedEventProperty("gpslat", gpsLat),
            TrackedEventProperty("gpslon", gpsLon),
            TrackedEventProperty("buckled_clips", buckledClips.toLong())
    )
}
