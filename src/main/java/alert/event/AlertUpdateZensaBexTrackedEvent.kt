/*
 * Builds the update event for an ongoing child-left-behind alert, with the same properties as the
 * initial alert: id, optional coordinates, device type names and count.
 */
package alert.event

import app.tracking2.TrackedEventProperty

data class AlertUpdateZensaBexTrackedEvent(
        private val zensaBexId: String,
        private val gpsLat: Double?,
        private val gpsLon: Double?,
        private val devicesTypes: List<String>,
        private val deviceCount: Int
) : AlertEvent("update child left behind") {
    override val properties: List<TrackedEventProperty> = listOf(
                TrackedEventProperty("child_alone_id", zensaBexId),
                TrackedEventProperty("gpslat", gpsLat),
                TrackedEventProperty("gpslon", gpsLon),
                TrackedEventProperty("devices_version", devicesTypes),
                TrackedEventProperty("device_count", deviceCount)
        )
}
