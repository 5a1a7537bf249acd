/*
 * Analytics event "family new family joined" that sends the given family ID as its one property,
 * "family_id".
 */
package app.analytics.event

import app.tracking2.TrackedEventProperty

class FamilyJoinedEvent(familyId: String) : AnalyticsEvent("family new family joined") {
    private val params: List<TrackedEventProperty> = listOf(
        TrackedEventProperty("family_id", familyId),
    )

    override val properties: List<TrackedEventProperty> get() = params
}
