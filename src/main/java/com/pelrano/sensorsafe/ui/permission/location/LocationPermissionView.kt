/*
 * Screen calls for the location permission flow: foreground, background and recovery prompts,
 * settings, system requests, and reporting a grant.
 */
package com.pelrano.sensorsafe.ui.permission.location

import app.di.holder.MvpView

interface LocationPermissionView : MvpView {
    fun showLocationPermissionRequest()
    fun showBackgroundPermissionRequest()
    fun showRecoverPermanentlyDeniedRequest()
    fun openAppSettings()
    fun requestForegroundPermissions()
    fun requestBackgroundPermissions()
    fun onLocationPermissionGranted()
}
