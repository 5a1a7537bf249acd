/*
 * Sends the "device connected" analytics action with the device's MAC, VIN and type name.
 */
package app.event

import app.device.DeviceType2
import app.tracking2.TrackedEventProperty

data class DeviceConnectedTrackedEvent(
    private val mac: String?,
    private val vin: String?,
    private val deviceType: DeviceType2
) : TrackedEvent(action = "device connected") {
    /**
     * A null MAC or VIN becomes an empty string, so every property is always present.
     */
    override val properties = listOf(
        TrackedEventProperty("mac", mac ?: ""),
        TrackedEventProperty("vin", vin ?: ""),
        TrackedEventProperty("device_version", deviceType.deviceTypeName)
    )
}
