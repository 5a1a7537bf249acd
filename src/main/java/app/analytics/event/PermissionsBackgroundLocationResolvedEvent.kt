/*
 * Analytics event "permissions background location resolved" that sends the given state string as
 * its only property, keyed "state".
 */
package app.analytics.event

import app.tracking2.TrackedEventProperty

class PermissionsBackgroundLocationResolvedEvent(state: String) :
    AnalyticsEvent("permissions background location resolved") {
    private val params: List<TrackedEventProperty> = listOf(
        TrackedEventProperty("state", state),
    )

    override val properties: List<TrackedEventProperty> get() = params
}
