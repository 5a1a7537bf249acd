/*
 * Tracking event for closing the review popup, with a fixed event name.
 */
package app.reviewpopup

import app.tracking2.TrackedEvent

class ReviewPopupClosed : TrackedEvent() {
    override val eventName: String
        get() = "review popup closed"
}
