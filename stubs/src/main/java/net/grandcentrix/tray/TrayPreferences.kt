// Stands in for Tray's net.grandcentrix.tray.TrayPreferences (multiprocess preferences, not served by the package registry): the members the app calls, over SharedPreferences.
package net.grandcentrix.tray

import android.content.Context
import android.content.SharedPreferences
import net.grandcentrix.tray.core.ItemNotFoundException

/**
 * The preferences of one module, kept in the SharedPreferences file named after the module and
 * read by all of the app's processes. Writes are committed before the call returns.
 */
class TrayPreferences(context: Context, private val module: String) {

    private val context: Context = context.applicationContext ?: context

    /**
     * Asked for on every access: with MODE_MULTI_PROCESS Android reloads the file when another
     * process has changed it since it was last read.
     */
    @Suppress("DEPRECATION")
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(module, Context.MODE_MULTI_PROCESS)

    fun contains(key: String): Boolean = preferences.contains(key)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    /**
     * Tray keeps every value as text, so a key put as a number reads back as a string there; here
     * SharedPreferences throws ClassCastException instead.
     */
    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    /**
     * Throws ItemNotFoundException when nothing is stored under the key.
     */
    fun getString(key: String): String =
        preferences.getString(key, null) ?: throw ItemNotFoundException("Value for Key <$key> not found")

    fun put(key: String, value: Boolean): Boolean = preferences.edit().putBoolean(key, value).commit()

    fun put(key: String, value: Int): Boolean = preferences.edit().putInt(key, value).commit()

    fun put(key: String, value: Long): Boolean = preferences.edit().putLong(key, value).commit()

    /**
     * A null value removes the key, as SharedPreferences does.
     */
    fun put(key: String, value: String?): Boolean = preferences.edit().putString(key, value).commit()

    fun remove(key: String): Boolean = preferences.edit().remove(key).commit()

    fun clear(): Boolean = preferences.edit().clear().commit()
}
