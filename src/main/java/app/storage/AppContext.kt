/*
 * A thin wrapper that reads and writes single string values in one private preferences file. Every
 * write opens its own editor and commits it, so each put or remove is applied on its own.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The account SDK's own key-value storage: a private SharedPreferences file kept apart from the
 * app's preferences, so clearing the app's data leaves the signed-in account in place. Writes are
 * committed before the call returns.
 */
class AppContext(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Null both when the key was never written and after remove.
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).commit()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).commit()
    }

    companion object {
        /**
         * Renaming this reads a different file, so values saved under the old name would no longer
         * be found.
         */
        private const val PREFERENCES_NAME = "caree_account"
    }
}
