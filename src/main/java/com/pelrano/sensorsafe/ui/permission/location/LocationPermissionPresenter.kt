/*
 * Every entry point, including both result callbacks, ends in showCurrentStep or a request, and
 * showCurrentStep reads both statuses again each time to pick one screen. The request methods
 * first mark each permission through requestPermission, then ask the view to show the system
 * prompt.
 */
package com.pelrano.sensorsafe.ui.permission.location

import android.app.Activity
import app.base.BasePresenter
import app.permission2.PermissionStatus
import app.permission2.requestPermission
import com.pelrano.sensorsafe.tools.permission.LocationPermissionAvailabilityChecker
import javax.inject.Inject

/**
 * Walks the user through foreground then background location: shows the request screen that fits
 * the current permissions, the recovery screen once a permission is permanently denied, and tells
 * the view when everything is granted.
 */
class LocationPermissionPresenter @Inject constructor(
    private val activity: Activity
) : BasePresenter<LocationPermissionView>(), Requester {

    override fun attachView(view: LocationPermissionView) {
        super.attachView(view)
        showCurrentStep()
    }

    fun onForegroundPermissionResult(granted: Boolean) {
        // A refusal that the system will no longer ask about leads to the recovery screen.
        showCurrentStep()
    }

    fun onBackgroundPermissionResult(granted: Boolean) {
        showCurrentStep()
    }

    override fun requestLocationPermission() {
        // Marks the permissions as asked, so a later refusal without rationale reads as permanent.
        LocationPermissionAvailabilityChecker.foregroundRequest.forEach { requestPermission(activity, it) }
        value?.requestForegroundPermissions()
    }

    /**
     * Marks the background permissions the same way the foreground request marks its own.
     */
    override fun startBackgroundRequest() {
        LocationPermissionAvailabilityChecker.backgroundRequest.forEach { requestPermission(activity, it) }
        value?.requestBackgroundPermissions()
    }

    /**
     * Evaluates the status again instead of requesting, so the screen shown matches the current
     * status.
     */
    override fun retryRequest() {
        showCurrentStep()
    }

    /**
     * Retries from where the user stands: the background request if foreground access is already
     * granted, otherwise the foreground request.
     */
    override fun requestAgain() {
        if (LocationPermissionAvailabilityChecker.isForegroundGranted(activity)) {
            startBackgroundRequest()
        } else {
            requestLocationPermission()
        }
    }

    override fun openRecoverySettings() {
        value?.openAppSettings()
    }

    private fun showCurrentStep() {
        // Without an attached view nothing is evaluated.
        val view = value ?: return
        val foreground = LocationPermissionAvailabilityChecker.foregroundStatus(activity)
        // Foreground is decided first, and background matters only once foreground is GRANTED.
        // Foreground GRANTED with background DENIED shows the background request, while background
        // DENIED_PERMANENTLY shows the recovery screen.
        when {
            foreground == PermissionStatus.DENIED_PERMANENTLY -> view.showRecoverPermanentlyDeniedRequest()
            foreground != PermissionStatus.GRANTED -> view.showLocationPermissionRequest()
            else -> when (LocationPermissionAvailabilityChecker.backgroundStatus(activity)) {
                PermissionStatus.GRANTED -> view.onLocationPermissionGranted()
                PermissionStatus.DENIED_PERMANENTLY -> view.showRecoverPermanentlyDeniedRequest()
                else -> view.showBackgroundPermissionRequest()
            }
        }
    }
}
