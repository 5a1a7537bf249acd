/*
 * Builds the event for dismissing a family left-behind alert; its optional coordinates are Float
 * values, passed through as given.
 */
package alert.event

import app.tracking2.TrackedEventProperty

class AlertDismissFamilyChildLeftBehindEvent(
        gpsLat: Float?,
        gpsLon: Float?
) : AlertEvent("dismiss family child left behind") {
    override val properties: List<TrackedEventProperty> = listOf(
                TrackedEventProperty("gpslat", gpsLat),
                TrackedEventProperty("gpslon", gpsLon)
        )
}
