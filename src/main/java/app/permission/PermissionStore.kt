/*
 * Keeps a boolean flag for each permission in preferences, under a key of "permission_" plus the
 * permission name. A permission counts as granted until revokePermission stores false, and nothing
 * here sets it back to true.
 */
package app.permission

import preferences.PreferencesSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionStore @Inject constructor(private val appPreferences: PreferencesSource) {
    companion object {
        private const val PREFIX = "permission_"
    }

    fun isPermissionGranted(permission: String): Boolean = appPreferences.getBoolean("$PREFIX$permission", true)

    fun revokePermission(permission: String) {
        appPreferences.putBoolean("$PREFIX$permission", false)
    }
}
