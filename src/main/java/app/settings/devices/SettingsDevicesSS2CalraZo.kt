/*
 * Settings device entry holding the images, names and slugs used for display, with only the vendor
 * slug and device image nullable, plus connected and last-attached flags.
 */
package app.settings.devices

data class SettingsDevicesSS2CalraZo(override val identifier: String,
                              val vendorLogo: String,
                              val vendorSlug: String?,
                              val deviceImage: String?,
                              val deviceSeatImage: String,
                              val productName: String,
                              val deviceName: String,
                              val deviceSlug: String,
                              val isConnected: Boolean,
                              val isLastAttached: Boolean) : SettingsDevice
