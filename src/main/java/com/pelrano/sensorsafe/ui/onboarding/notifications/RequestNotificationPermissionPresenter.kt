/*
 * Permission status is read again on each action tap and on each resume, so a change made in the
 * system settings is seen when the user returns.
 */
package com.pelrano.sensorsafe.ui.onboarding.notifications

import android.app.Activity
import app.base.BasePresenter
import app.permission2.NotificationPermission
import app.permission2.PermissionStateMarker
import javax.inject.Inject

/**
 * Onboarding notification step: sends the user to the notification settings until notifications
 * are allowed, then moves on to the location step.
 */
class RequestNotificationPermissionPresenter @Inject constructor(
    private val activity: Activity
) : BasePresenter<RequestNotificationPermissionView>() {

    private val notificationPermission = NotificationPermission()

    /**
     * Any status other than Granted counts as not granted here.
     */
    private fun isGranted() =
        notificationPermission.checkStatus(activity) is PermissionStateMarker.Granted

    /**
     * value?. skips both navigations when no view is attached.
     */
    fun onActionClicked() {
        if (isGranted()) {
            value?.openLocationPermission()
        } else {
            value?.openNotificationSettings()
        }
    }

    /**
     * Coming back from the settings with notifications allowed moves on at once.
     */
    fun onViewResumed() {
        if (isGranted()) {
            value?.openLocationPermission()
        }
    }
}
