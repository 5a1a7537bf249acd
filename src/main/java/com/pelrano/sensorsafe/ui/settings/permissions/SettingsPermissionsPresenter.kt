/*
 * Reads each prerequisite's state from the activity on every call and caches nothing, so each
 * refresh and click sees the current system state. The three refresh methods drive the rows, and
 * the click handlers open the matching settings only for a missing item. requestPermissions arms a
 * walk that refreshBluetoothStatus continues. Each pass opens the first missing item not yet
 * offered, and the walk stops when none remain. Battery optimisation takes part only in the walk,
 * not in the rows.
 */
package com.pelrano.sensorsafe.ui.settings.permissions

import android.app.Activity
import app.base.BasePresenter
import app.permission2.BatteryOptimisationPermission
import app.permission2.BluetoothEnabler
import app.permission2.BluetoothEnabler.BluetoothState
import app.permission2.LocationPermission2
import app.permission2.NotificationPermission
import app.permission2.PermissionStateMarker
import com.pelrano.sensorsafe.tools.permission.LocationPermissionAvailabilityChecker
import javax.inject.Inject

/**
 * Settings screen listing location, notifications and Bluetooth: shows each one's state, opens the
 * place where a missing one is granted, and, when asked to, walks through every missing one.
 */
class SettingsPermissionsPresenter @Inject constructor(
    private val activity: Activity
) : BasePresenter<SettingsPermissionsView>() {

    /**
     * Used here only to tell when location services are off; the grants themselves come from
     * LocationPermissionAvailabilityChecker.
     */
    private val locationPermission = LocationPermission2()
    private val notificationPermission = NotificationPermission()
    private val bluetoothEnabler = BluetoothEnabler()
    private val batteryOptimisation = BatteryOptimisationPermission()

    /** Set by requestPermissions: the missing prerequisites are being asked for one by one. */
    private var requesting = false

    /** Whether the screen closes once everything has been obtained. */
    private var redirectAfterObtaining = false

    /** Prerequisites already opened during the walk; each is offered once. */
    private val asked = mutableSetOf<String>()

    /**
     * Location counts as granted only when both foreground and background are, so foreground alone
     * still reads as missing.
     */
    private fun isLocationGranted() =
        LocationPermissionAvailabilityChecker.isForegroundGranted(activity) &&
            LocationPermissionAvailabilityChecker.isBackgroundGranted(activity)

    private fun isNotificationsGranted() =
        notificationPermission.checkStatus(activity) is PermissionStateMarker.Granted

    /**
     * A device without Bluetooth counts as satisfied, so neither the walk nor the final check
     * waits for it; Disabled and PermissionMissing count as missing.
     */
    private fun isBluetoothSatisfied() = when (bluetoothEnabler.checkStatus(activity)) {
        BluetoothState.Enabled, BluetoothState.Unsupported -> true
        else -> false
    }

    private fun isBatterySatisfied() =
        batteryOptimisation.checkStatus(activity) !is PermissionStateMarker.Warning

    fun refreshLocationStatus() {
        val view = value ?: return
        // Location services being off takes priority over the grants, so an app with every grant
        // but services off still gets showLocationOff.
        when {
            locationPermission.checkStatus(activity) == LocationPermission2.LocationState.LocationServicesDisabled ->
                view.showLocationOff()
            isLocationGranted() -> view.showLocationPermissionRequest()
            else -> view.showLocationOffAlternate()
        }
    }

    fun refreshNotificationsStatus() {
        val view = value ?: return
        if (isNotificationsGranted()) {
            view.showNotificationPermissionRequest()
        } else {
            view.showNotificationsDisabled()
        }
    }

    fun refreshBluetoothStatus() {
        val view = value ?: return
        // Unsupported hides the whole row; Disabled and PermissionMissing share one display, while
        // onBluetoothClicked tells them apart.
        when (bluetoothEnabler.checkStatus(activity)) {
            BluetoothState.Unsupported -> view.hideBluetoothLayout()
            BluetoothState.Enabled -> view.showBluetoothEnabled()
            BluetoothState.Disabled, BluetoothState.PermissionMissing -> view.showBluetoothDisabled()
        }
        // This is the last of the refreshes run on every resume, so a walk through the missing
        // prerequisites goes on from here each time the user comes back.
        if (requesting) {
            requestNextMissing()
        }
    }

    fun onLocationClicked() {
        if (!isLocationGranted()) {
            value?.openLocationPermissionScreen()
        }
    }

    fun onNotificationsClicked() {
        if (!isNotificationsGranted()) {
            value?.openNotificationSettings()
        }
    }

    fun onBluetoothClicked() {
        // PermissionMissing needs the app's settings, while Disabled needs the Bluetooth settings.
        when (bluetoothEnabler.checkStatus(activity)) {
            BluetoothState.PermissionMissing -> value?.openAppSettings()
            BluetoothState.Disabled -> value?.openBluetoothSettings()
            else -> Unit
        }
    }

    /**
     * Starts a walk through the missing prerequisites; it runs from the refresh on the next resume.
     */
    fun requestPermissions(redirectAfterObtainingPermissions: Boolean) {
        requesting = true
        redirectAfterObtaining = redirectAfterObtainingPermissions
        // Clearing asked lets a new walk offer every item again, even those opened during an
        // earlier walk.
        asked.clear()
    }

    /**
     * Opens the first missing prerequisite not yet offered; when none is left the walk ends,
     * closing the screen if everything was obtained and the caller asked for that.
     */
    private fun requestNextMissing() {
        val view = value ?: return
        // The order is notifications, location, Bluetooth, battery. Because of &&, asked.add runs
        // only for a missing item, so a granted one is never marked. Example: notifications and
        // battery are missing. The first pass opens notification settings. If the user returns
        // without granting, add returns false, so the next pass opens battery settings. The pass
        // after that ends the walk with obtained false and no close.
        when {
            !isNotificationsGranted() && asked.add("notifications") -> view.openNotificationSettings()
            !isLocationGranted() && asked.add("location") -> view.openLocationPermissionScreen()
            !isBluetoothSatisfied() && asked.add("bluetooth") -> onBluetoothClicked()
            !isBatterySatisfied() && asked.add("battery") -> view.openBatterySettings()
            else -> {
                // requesting is dropped before the checks, so later refreshes no longer continue
                // the walk, whether or not the screen closes.
                requesting = false
                val obtained = isNotificationsGranted() && isLocationGranted() &&
                    isBluetoothSatisfied() && isBatterySatisfied()
                if (redirectAfterObtaining && obtained) {
                    view.close()
                }
            }
        }
    }
}
