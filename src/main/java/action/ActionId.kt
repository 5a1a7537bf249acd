/*
 * Wraps a plain string as a TrackedEvent whose event name is exactly that string.
 */
package action

import app.tracking2.TrackedEvent

class ActionId(private val actionId: String) :
    TrackedEvent() {
    override val eventName get() = actionId
}
