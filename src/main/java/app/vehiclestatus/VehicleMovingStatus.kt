/*
 * Tracking event for a moving vehicle with coordinates: latitude and longitude pass through as
 * Double, while the buckled-clip count is widened to Long.
 */
package app.vehiclestatus

import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty

internal class VehicleMovingStatus(gpsLat: Double, gpsLon: Double, buckledClips: Int) : TrackedEvent() {
    override val eventName = "vehicle moving"

    override val properties = listOf(
            TrackedEventProperty("gpslat", gpsLat),
            TrackedEventProperty("gpslon", gpsLon),
            TrackedEventProperty("buckled_clips", buckledClips.toLong())
    )
}
