/*
 * Tracks a device disconnect from settings, with the device version's name as its only property.
 */
package app.tracking.settings

import app.device.DeviceType2
import app.tracking2.TrackedEventProperty

class DeviceDisconnectedEvent(deviceVersion: DeviceType2) : TrackedEvent("settings device disconnect") {

    private val parameters = listOf(
        TrackedEventProperty("device_version", deviceVersion.name)
    )

    override val properties: List<TrackedEventProperty> get() = parameters
}
