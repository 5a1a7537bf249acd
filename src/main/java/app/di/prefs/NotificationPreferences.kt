/*
 * Reads and writes two notification settings, the sensitivity level and whether spoken
 * notifications are on, through an injected PreferencesSource under two fixed keys. Each getter
 * falls back to a default when nothing has been stored yet.
 */
package app.di.prefs

import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import preferences.PreferencesSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationPreferences @Inject constructor(
    private val appPreferences: PreferencesSource
) {

    fun getNotificationSensitivity(): NotificationSensitivity {
        // The stored text comes from setNotificationSensitivity's toString. valueOf must find a
        // constant with exactly that name, or it throws IllegalArgumentException.
        val sensitivityStr = appPreferences.getString(NOTIFICATION_SENSITIVITY, null)
        return if (sensitivityStr != null) {
            NotificationSensitivity.valueOf(sensitivityStr)
        } else {
            // Nothing stored yet means MORE_SENSITIVE.
            NotificationSensitivity.MORE_SENSITIVE
        }
    }

    fun isSpokenNotificationsEnabled(): Boolean {
        // Spoken notifications count as enabled until they are explicitly turned off.
        return appPreferences.getBoolean(SPOKEN_NOTIFICATIONS_PREFERENCE, true)
    }

    fun setNotificationSensitivity(sensitivity: NotificationSensitivity) {
        appPreferences.putString(NOTIFICATION_SENSITIVITY, sensitivity.toString())
    }

    fun setSpokenNotificationsEnabled(enabled: Boolean) {
        appPreferences.putBoolean(SPOKEN_NOTIFICATIONS_PREFERENCE, enabled)
    }

    companion object {
        private const val NOTIFICATION_SENSITIVITY = "notification_sensitivity"
        private const val SPOKEN_NOTIFICATIONS_PREFERENCE = "preference_spoken_notifications"
    }
}
