/*
 * Analytics event "permissions notification clicked" that sends the given state string as its only
 * property, "state".
 */
package app.analytics.event

import app.tracking2.TrackedEventProperty

class PermissionsNotificationClickedEvent(state: String) : AnalyticsEvent("permissions notification clicked") {
    private val params: List<TrackedEventProperty> = listOf(
        TrackedEventProperty("state", state),
    )

    override val properties: List<TrackedEventProperty> get() = params
}
