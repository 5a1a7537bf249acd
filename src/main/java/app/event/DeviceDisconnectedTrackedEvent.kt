/*
 * Sends the "device disconnected" analytics action with the device's MAC, VIN and type name.
 */
package app.event

import app.device.DeviceType2
import app.tracking2.TrackedEventProperty

data class DeviceDisconnectedTrackedEvent(
    private val mac: String?,
    private val vin: String?,
    private val deviceType: DeviceType2
) : TrackedEvent(action = "device disconnected") {
    /**
     * A null MAC or VIN is sent as an empty string, so the property list always has three entries.
     */
    override val properties = listOf(
        TrackedEventProperty("mac", mac ?: ""),
        TrackedEventProperty("vin", vin ?: ""),
        TrackedEventProperty("device_version", deviceType.deviceTypeName)
    )
}
