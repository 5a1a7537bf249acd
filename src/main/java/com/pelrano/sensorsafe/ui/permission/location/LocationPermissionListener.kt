/*
 * A single callback for the hosting activity, with no arguments and no return value.
 */
package com.pelrano.sensorsafe.ui.permission.location

/**
 * Implemented by the activity hosting [LocationPermissionFragment]; told once location access
 * (foreground and, where it exists, background) is held.
 */
interface LocationPermissionListener {
    fun onPermissionGranted()
}
