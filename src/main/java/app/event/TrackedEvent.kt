/*
 * Base for app events that uses the constructor's action string as the analytics event name.
 */
package app.event

import app.tracking2.TrackedEvent as AnalyticsEvent

open class TrackedEvent(private val action: String) : AnalyticsEvent() {
    override val eventName get() = action
}
