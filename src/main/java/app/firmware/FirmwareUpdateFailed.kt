/*
 * Tracked event for a failed firmware update, sending the given error code as its only property.
 */
package app.firmware

import app.tracking2.TrackedEventProperty

class FirmwareUpdateFailed(errorCode: Int) :
    FirmwareUpdateResult("firmware update failed") {

    private val errors = listOf(TrackedEventProperty("error_code", errorCode))

    override val properties: List<TrackedEventProperty> get() = errors
}
