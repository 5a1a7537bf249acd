/*
 * Returns one random id per preferences store and creates it lazily on the first call.
 */
package clock

import preferences.PreferencesSource
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the anonymous device id that MixpanelSetup uses as the analytics identity. The id is made
 * on first use and stored in the app's preferences, so clearing those (another user signs in)
 * gives the next user a new identity.
 */
@Singleton
class Clock2 @Inject constructor(private val appPreferences: PreferencesSource) {

    /**
     * Synchronized so that two simultaneous first calls cannot each create a UUID and store
     * different ids.
     */
    @Synchronized
    fun deviceId(): String =
        appPreferences.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { appPreferences.putString(KEY_DEVICE_ID, it) }

    companion object {
        private const val KEY_DEVICE_ID = "tracking_device_id"
    }
}
