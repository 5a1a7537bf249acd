package feedback

import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty

/**
 * Tracked event with a fixed name and no properties.
 */
class FeedbackClosed : TrackedEvent() {

    override fun getEventName() = "feedback closed"

    override fun getProperties() = emptyList<TrackedEventProperty>()

}
