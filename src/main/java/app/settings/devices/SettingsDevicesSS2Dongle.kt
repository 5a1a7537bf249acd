/*
 * Dongle entry with its name, connection state and whether a separator is shown.
 */
package app.settings.devices

data class SettingsDevicesSS2Dongle(override val identifier: String,
                           val deviceName: String,
                           val isConnected: Boolean,
                           val showSeparator: Boolean) : SettingsDevice
