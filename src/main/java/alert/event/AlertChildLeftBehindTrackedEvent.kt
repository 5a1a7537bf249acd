/*
 * Builds the child-left-behind alert event, tagged with the given id, optional GPS coordinates,
 * device type names and device count.
 */
package alert.event

import app.tracking2.TrackedEventProperty

data class AlertChildLeftBehindTrackedEvent(
        private val zensaBexId: String,
        private val gpsLat: Double?,
        private val gpsLon: Double?,
        private val devicesTypes: List<String>,
        private val deviceCount: Int
) : AlertEvent("alert child left behind") {
    /**
     * Nullable coordinates are passed to TrackedEventProperty as they are, so a missing fix stays
     * null here.
     */
    override val properties: List<TrackedEventProperty> = listOf(
                TrackedEventProperty("child_alone_id", zensaBexId),
                TrackedEventProperty("gpslat", gpsLat),
                TrackedEventProperty("gpslon", gpsLon),
                TrackedEventProperty("devices_version", devicesTypes),
                TrackedEventProperty("device_count", deviceCount)
        )
}
