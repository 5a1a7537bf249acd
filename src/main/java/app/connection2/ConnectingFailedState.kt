/*
 * Declares a tracked event whose event name is always "ConnectingFailed".
 */
package app.connection2

import app.tracking2.TrackedEvent

class ConnectingFailedState : TrackedEvent() {
    override val eventName: String = "ConnectingFailed"
}
