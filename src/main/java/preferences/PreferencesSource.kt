package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value preferences, kept in one private SharedPreferences file. Writes are
 * committed before the call returns, so a value is on disk even if the process ends right after.
 */
class PreferencesSource(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun contains(key: String): Boolean = preferences.contains(key)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    /**
     * 0 when nothing is stored under the key.
     */
    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    /**
     * Throws NoSuchElementException when nothing is stored under the key.
     */
    fun getString(key: String): String =
        preferences.getString(key, null) ?: throw NoSuchElementException("No preference stored for $key")

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).commit()
    }

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).commit()
    }

    /**
     * A null value removes the key, as SharedPreferences does.
     */
    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).commit()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).commit()
    }

    fun clear() {
        preferences.edit().clear().commit()
    }

    companion object {
        private const val PREFERENCES_NAME = "app_preferences"
    }
}
