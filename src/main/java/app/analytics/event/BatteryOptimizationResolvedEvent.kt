/*
 * Analytics event "battery optimization resolved" that sends the given state string as its one
 * property, "state".
 */
package app.analytics.event

import app.tracking2.TrackedEventProperty

class BatteryOptimizationResolvedEvent(state: String) : AnalyticsEvent("battery optimization resolved") {
    private val params: List<TrackedEventProperty> = listOf(
        TrackedEventProperty("state", state),
    )

    override val properties: List<TrackedEventProperty> get() = params
}
