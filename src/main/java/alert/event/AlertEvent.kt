/*
 * Base for alert events: the alert type string becomes the tracked event name.
 */
package alert.event

import app.tracking2.TrackedEvent

open class AlertEvent(alertType: String) : TrackedEvent() {
    override val eventName: String = alertType
}
