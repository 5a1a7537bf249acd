/*
 * Builds a tracked alert event carrying the previous and current buckled-clip counts as the
 * properties prev and now.
 */
package alert.event

import app.tracking2.TrackedEventProperty

class AlertBuckledClipCountEvent(prev: Int, now: Int) : AlertEvent("alert count of buckled clips") {
    override val properties: List<TrackedEventProperty> = listOf(
                TrackedEventProperty("prev", prev),
                TrackedEventProperty("now", now)
        )
}
