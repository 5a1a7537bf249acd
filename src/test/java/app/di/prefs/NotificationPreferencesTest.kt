/*
 * Checks NotificationPreferences defaults, more sensitive and spoken notifications on, and that
 * values written through one instance are read by a new instance over the same context, so they
 * live in preferences and not in instance fields.
 */
package app.di.prefs

import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesSource

@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest {

    @Test
    fun defaultsUntilSetThenReadsBackWhatWasWritten() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = NotificationPreferences(PreferencesSource(context))
        assertEquals(NotificationSensitivity.MORE_SENSITIVE, preferences.getNotificationSensitivity())
        assertTrue(preferences.isSpokenNotificationsEnabled())

        preferences.setNotificationSensitivity(NotificationSensitivity.LESS_SENSITIVE)
        preferences.setSpokenNotificationsEnabled(false)

        // A second instance rules out values merely held by the first.
        val reread = NotificationPreferences(PreferencesSource(context))
        assertEquals(NotificationSensitivity.LESS_SENSITIVE, reread.getNotificationSensitivity())
        assertFalse(reread.isSpokenNotificationsEnabled())
    }
}
