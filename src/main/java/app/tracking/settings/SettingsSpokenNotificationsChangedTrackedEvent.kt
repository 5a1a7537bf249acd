/*
 * Tracks the spoken notifications toggle, reporting state "on" or "off" from isEnabled.
 */
package app.tracking.settings

import app.tracking2.TrackedEventProperty

data class SettingsSpokenNotificationsChangedTrackedEvent(val isEnabled: Boolean) : TrackedEvent("settings spoken notification changed") {
    private val parameters = listOf(
        TrackedEventProperty("state", if (isEnabled) "on" else "off")
    )

    override val properties: List<TrackedEventProperty> get() = parameters
}
