/*
 * Builds the event for dismissing a child-left-behind alert, carrying the alert id as
 * child_alone_id and the device type names as devices_version.
 */
package alert.event

import app.tracking2.TrackedEventProperty

data class AlertDismissZensaBexTrackedEvent(
        private val zensaBexId: String,
        private val devicesTypes: List<String>
) : AlertEvent("dismiss child left behind") {
    override val properties: List<TrackedEventProperty> = listOf(
                TrackedEventProperty("child_alone_id", zensaBexId),
                TrackedEventProperty("devices_version", devicesTypes)
        )
}
