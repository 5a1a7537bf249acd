/*
 * Answers location permission questions with plain platform checks and falls back to the app's
 * status helpers only when access is not already granted. The background answers depend on the
 * Android version.
 */
package com.pelrano.sensorsafe.tools.permission

import android.Manifest
import android.content.Context
import android.os.Build
import app.permission2.PermissionStatus
import app.permission2.checkPermissionStatus
import app.permission2.checkPermissionsStatus
import app.permission2.isPermissionGranted

/**
 * The location permissions the location flow asks for, and where the phone stands with them.
 */
object LocationPermissionAvailabilityChecker {

    /** Foreground location: precise and approximate, asked together. */
    val foregroundRequest: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /** Background location; only exists as a separate permission from Android Q. */
    val backgroundRequest: Array<String> = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /** Either precise or approximate location counts as foreground access. */
    fun isForegroundGranted(context: Context): Boolean =
        foregroundRequest.any { context.isPermissionGranted(it) }

    /** Below Android Q background access comes with foreground access. */
    fun isBackgroundGranted(context: Context): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // e.g. on Android P, coarse location granted on its own makes this true.
            isForegroundGranted(context)
        } else {
            context.isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

    /**
     * GRANTED if either permission is granted; otherwise checkPermissionsStatus reports on the two
     * permissions together.
     */
    fun foregroundStatus(context: Context): PermissionStatus =
        if (isForegroundGranted(context)) PermissionStatus.GRANTED
        else checkPermissionsStatus(context, foregroundRequest.toList())

    /**
     * Below Q this is GRANTED whenever foreground access is; otherwise the background permission's
     * own status is returned, even below Q.
     */
    fun backgroundStatus(context: Context): PermissionStatus =
        if (isBackgroundGranted(context)) PermissionStatus.GRANTED
        else checkPermissionStatus(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
}
