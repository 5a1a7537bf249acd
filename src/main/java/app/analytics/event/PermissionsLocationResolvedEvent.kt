/*
 * Analytics event "permissions location resolved" that sends the given state string as its one
 * property, "state".
 */
package app.analytics.event

import app.tracking2.TrackedEventProperty

class PermissionsLocationResolvedEvent(state: String) : AnalyticsEvent("permissions location resolved") {
    private val params: List<TrackedEventProperty> = listOf(
        TrackedEventProperty("state", state),
    )

    override val properties: List<TrackedEventProperty> get() = params
}
