/*
 * Builds the low-battery clip alert event; its only property, device_version, is the name of the
 * given device type.
 */
package alert.event

import app.device.DeviceType2
import app.tracking2.TrackedEventProperty

data class LowBatteryAlertTrackedEvent(private val deviceType: DeviceType2) :
    AlertEvent("alert clip battery low") {
    override val properties: List<TrackedEventProperty> = listOf(
            TrackedEventProperty("device_version", deviceType.deviceTypeName)
    )
}
