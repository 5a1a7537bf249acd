/*
 * Builds the family child-left-behind alert event with optional coordinates.
 */
package alert.event

import app.tracking2.TrackedEventProperty

data class AlertFamilyChildLeftBehindTrackedEvent(
        private val gpsLat: Double?,
        private val gpsLon: Double?
) : AlertEvent("alert family child left behind") {
    /**
     * A missing coordinate is sent as an empty string rather than null, unlike the other
     * coordinate events here.
     */
    override val properties: List<TrackedEventProperty> = listOf(
                TrackedEventProperty("gpslat", gpsLat ?: ""),
                TrackedEventProperty("gpslon", gpsLon ?: "")
        )
}
