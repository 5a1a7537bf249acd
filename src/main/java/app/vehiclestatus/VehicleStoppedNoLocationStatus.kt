/*
 * Tracking event for a stopped vehicle without location, carrying only the buckled-clip count,
 * widened from Int to Long.
 */
package app.vehiclestatus

import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty

internal class VehicleStoppedNoLocationStatus(buckledClips: Int) : TrackedEvent() {
    override val eventName = "vehicle stopped - no location"

    override val properties = listOf(
            TrackedEventProperty("buckled_clips", buckledClips.toLong())
    )
}
