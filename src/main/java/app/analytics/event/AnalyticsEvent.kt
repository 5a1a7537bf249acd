/*
 * Base for analytics events, where the string passed to the constructor becomes the tracked
 * eventName.
 */
package app.analytics.event

import app.tracking2.TrackedEvent

open class AnalyticsEvent(private val actionType: String) : TrackedEvent() {
    override val eventName get() = actionType
}
