/*
 * Tracks a notification sensitivity change, reporting the mode as "low" or "high". As a data
 * class, two events with the same sensitivity are equal.
 */
package app.tracking.settings

import app.tracking2.TrackedEventProperty
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity

data class SettingsNotificationSensitivityChangedTrackedEvent(val sensitivity: NotificationSensitivity) : TrackedEvent("settings notification sensitivity changed") {

    private val parameters = listOf(
        TrackedEventProperty("mode", sensitivity.modeName())
    )

    /**
     * The when has no else branch, so the listed cases must cover every sensitivity value for this
     * to compile.
     */
    private fun NotificationSensitivity.modeName() =
            when (this) {
                NotificationSensitivity.LESS_SENSITIVE -> "low"
                NotificationSensitivity.MORE_SENSITIVE -> "high"
            }

    override val properties: List<TrackedEventProperty> get() = parameters
}
