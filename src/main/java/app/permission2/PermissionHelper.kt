/*
 * Derives a PermissionStatus for one or several runtime permissions by combining the system grant
 * check, the activity's rationale flag and the app's preference-backed permission store. It also
 * builds the intent for the app's system settings page. checkPermissionsStatus folds the
 * per-permission results of checkPermissionStatus into one status. The store helpers open a fresh
 * store over PreferencesSource on every call, so nothing is cached here.
 */
package app.permission2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import app.permission.PermissionStore as AppPermissionStore
import preferences.PreferencesSource

/**
 * Targets this app's system details screen through a package: URI built from its own package name.
 */
fun createAppSettingsIntent(context: Context): Intent =
    Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", context.packageName, null)
    }

/**
 * The checks run in a fixed order, so a permission the system reports as granted is GRANTED
 * whatever the store holds. With a non-Activity context the rationale step is always false, which
 * leaves only NOT_ASKED or DENIED_PERMANENTLY for ungranted permissions.
 */
fun checkPermissionStatus(context: Context, permission: String): PermissionStatus {
    return if (context.isPermissionGranted(permission)) {
        PermissionStatus.GRANTED
    } else if (shouldShowRationale(context = context, permission = permission)) {
        PermissionStatus.ASKED_NEED_EXPLAIN
    } else if (isPermissionRequestable(context, permission)) {
        PermissionStatus.NOT_ASKED
    } else {
        PermissionStatus.DENIED_PERMANENTLY
    }
}

fun checkPermissionsStatus(
    context: Context,
    permissions: List<String>,
): PermissionStatus {
    val statuses = permissions.map {
        checkPermissionStatus(context, it)
    }

    // The worst state wins: [GRANTED, NOT_ASKED] gives NOT_ASKED, and any DENIED_PERMANENTLY
    // outranks ASKED_NEED_EXPLAIN. An empty list yields GRANTED because all() is true when there
    // are no elements.
    return when {
        statuses.any { it == PermissionStatus.DENIED_PERMANENTLY } -> PermissionStatus.DENIED_PERMANENTLY
        statuses.any { it == PermissionStatus.ASKED_NEED_EXPLAIN } -> PermissionStatus.ASKED_NEED_EXPLAIN
        statuses.all { it == PermissionStatus.GRANTED } -> PermissionStatus.GRANTED
        else -> PermissionStatus.NOT_ASKED
    }
}
fun isPermissionRequestable(context: Context, permission: String): Boolean {
    val permissionStore = AppPermissionStore(PreferencesSource(context))
    return permissionStore.isPermissionGranted(permission)
}
fun requestPermission(context: Context, permission: String) {
    val permissionStore = AppPermissionStore(PreferencesSource(context))
    permissionStore.revokePermission(permission)
}
fun shouldShowRationale(context: Context, permission: String): Boolean {
    if (context is Activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
    }
    return false
}

fun Context.isPermissionGranted(permission: String): Boolean {
    val code = checkSelfPermission(permission)
    return code == PackageManager.PERMISSION_GRANTED
}
