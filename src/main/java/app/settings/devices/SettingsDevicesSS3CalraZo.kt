/*
 * Settings device entry with vendor logo, device image, name and connection flag, all non-null.
 */
package app.settings.devices

data class SettingsDevicesSS3CalraZo(override val identifier: String,
                              val vendorLogo: String,
                              val deviceImage: String,
                              val deviceName: String,
                              val isConnected: Boolean) : SettingsDevice
