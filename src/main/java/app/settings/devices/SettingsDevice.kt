/*
 * Sealed interface of settings device entries, each carrying an identifier.
 */
package app.settings.devices

sealed interface SettingsDevice { val identifier: String }
