/*
 * Analytics event "permissions nearby devices resolved" that sends the given state string as its
 * only property, "state".
 */
package app.analytics.event

import app.tracking2.TrackedEventProperty

class PermissionsNearbyDevicesResolvedEvent(state: String) :
    AnalyticsEvent("permissions nearby devices resolved") {
    private val params: List<TrackedEventProperty> = listOf(
        TrackedEventProperty("state", state),
    )

    override val properties: List<TrackedEventProperty> get() = params
}
