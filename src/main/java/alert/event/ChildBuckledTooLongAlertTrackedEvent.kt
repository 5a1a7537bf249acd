/*
 * Builds the alert event for a child buckled too long, carrying an optional duration and the
 * device type names as devices_version.
 */
package alert.event

import app.tracking2.TrackedEventProperty

data class ChildBuckledTooLongAlertTrackedEvent(
        private val duration: Int?,
        private val devicesTypes: List<String>
) : AlertEvent("alert child buckled too long") {
    override val properties: List<TrackedEventProperty> = listOf(
                TrackedEventProperty("duration", duration),
                TrackedEventProperty("devices_version", devicesTypes)
        )
}
