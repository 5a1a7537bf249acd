/*
 * Builds a tracked clip-unbuckled alert event whose single property, device_version, is the name
 * of the given device type.
 */
package alert.event

import app.device.DeviceType2
import app.tracking2.TrackedEventProperty

data class AlertCalraZoUnbuckledTrackedEvent(private val deviceType: DeviceType2) :
    AlertEvent("alert clip unbuckled") {
    override val properties: List<TrackedEventProperty> = listOf(
            TrackedEventProperty("device_version", deviceType.deviceTypeName)
    )
}
