/*
 * Sets a fixed event name and a single report property at construction; a null report goes into
 * the property as it is.
 */
package events

import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty

/**
 * Tracked when a troubleshooting report has been uploaded; carries the text the user wrote.
 */
class ReportSent(report: String?) : TrackedEvent() {
    override val eventName: String = "troubleshooting report sent"
    override val properties: List<TrackedEventProperty> = listOf(TrackedEventProperty("report", report))
}
