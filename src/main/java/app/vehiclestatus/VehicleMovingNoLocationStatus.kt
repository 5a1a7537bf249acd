/*
 * Tracking event for a moving vehicle without location, carrying only the buckled-clip count,
 * widened from Int to Long.
 */
package app.vehiclestatus

import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty

internal class VehicleMovingNoLocationStatus(buckledClips: Int) : TrackedEvent() {
    override val eventName = "vehicle moving - no location"

    override val properties = listOf(
            TrackedEventProperty("buckled_clips", buckledClips.toLong())
    )

}
