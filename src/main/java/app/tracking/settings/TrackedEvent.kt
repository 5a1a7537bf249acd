/*
 * Base for settings events, whose event name is the constructor's action string.
 */
package app.tracking.settings

import app.tracking2.TrackedEvent as BaseTrackedEvent

open class TrackedEvent(private val action: String) : BaseTrackedEvent() {
    override val eventName: String get() = action
}
