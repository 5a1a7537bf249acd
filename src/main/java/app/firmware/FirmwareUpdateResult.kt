/*
 * Base tracked event for firmware update outcomes; the constructor string becomes the event name.
 */
package app.firmware

import app.tracking2.TrackedEvent

open class FirmwareUpdateResult(private val action: String) : TrackedEvent() {

    override val eventName get() = action
}
