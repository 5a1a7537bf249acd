/*
 * Tracking event named "feedback sent" that carries the rating and the comment as properties.
 */
package feedback

import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty

class FeedbackSent(rating: Int, comment: String) : TrackedEvent() {

    override val properties = listOf(
        TrackedEventProperty("rating", rating),
        TrackedEventProperty("comment", comment)
    )

    override val eventName = "feedback sent"
}
