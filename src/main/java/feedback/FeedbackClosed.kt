/*
 * Tracking event named "feedback closed" that carries no properties.
 */
package feedback

import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty

class FeedbackClosed : TrackedEvent() {

    override val eventName = "feedback closed"

    override val properties = emptyList<TrackedEventProperty>()

}
