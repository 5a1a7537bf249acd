/*
 * Holds the user's sensitivity level and whether spoken notifications are on.
 */
package app.action

import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity

data class UserConfiguration(
    val zensaBexSensitivityLevel: NotificationSensitivity,
    val areSpokenNotificationsOn: Boolean
)
