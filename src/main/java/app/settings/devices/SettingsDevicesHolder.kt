/*
 * Bundles the device entries with a flag for no connected chest clips.
 */
package app.settings.devices

data class SettingsDevicesHolder(
    val listOfDevices: List<SettingsDevice>,
    val noChestClipsConnected: Boolean
)
