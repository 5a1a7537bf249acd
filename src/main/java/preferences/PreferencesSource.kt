/*
 * Wraps TrayPreferences in a SharedPreferences-like API: getters pass the caller's default
 * through, and every put, remove and clear goes to the same named module.
 */
package preferences

import android.content.Context
import net.grandcentrix.tray.TrayPreferences

/**
 * The app's key-value preferences, kept in one multiprocess Tray preferences module. Writes are
 * committed before the call returns, so a value is on disk even if the process ends right after.
 */
class PreferencesSource(context: Context) {

    /**
     * The module is chosen by name, so every PreferencesSource instance reads and writes the same
     * stored values.
     */
    private val preferences: TrayPreferences =
        TrayPreferences(context, PREFERENCES_NAME)

    fun contains(key: String): Boolean = preferences.contains(key)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    /**
     * 0 when nothing is stored under the key.
     */
    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    /**
     * Unlike the one-argument overload, a missing key returns defaultValue, which may itself be
     * null.
     */
    fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    /**
     * Throws ItemNotFoundException when nothing is stored under the key.
     */
    fun getString(key: String): String =
        preferences.getString(key)

    fun putBoolean(key: String, value: Boolean) {
        preferences.put(key, value)
    }

    fun putInt(key: String, value: Int) {
        preferences.put(key, value)
    }

    fun putLong(key: String, value: Long) {
        preferences.put(key, value)
    }

    /**
     * A null value removes the key, as SharedPreferences does.
     */
    fun putString(key: String, value: String?) {
        preferences.put(key, value)
    }

    fun remove(key: String) {
        preferences.remove(key)
    }

    /**
     * Removes every key in the module, not only those written through this instance.
     */
    fun clear() {
        preferences.clear()
    }

    companion object {
        /**
         * Renaming this points the app at a different, empty module, and values saved under the
         * old name are no longer read.
         */
        private const val PREFERENCES_NAME = "app_preferences"
    }
}
