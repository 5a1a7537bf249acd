/*
 * Sets a fixed event name and a single reason property once at construction, read through the
 * TrackedEvent overrides.
 */
package events

import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty

/**
 * Tracked when the troubleshooting upload finished without success; carries the failure reason.
 */
class ReportSendFailed(reason: String) : TrackedEvent() {
    override val eventName: String = "troubleshooting report failed"
    override val properties: List<TrackedEventProperty> = listOf(TrackedEventProperty("reason", reason))
}
