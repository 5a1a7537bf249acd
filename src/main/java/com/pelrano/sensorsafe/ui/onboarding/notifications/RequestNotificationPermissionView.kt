/*
 * The two navigation calls of the notification onboarding step.
 */
package com.pelrano.sensorsafe.ui.onboarding.notifications

import app.di.holder.MvpView

interface RequestNotificationPermissionView : MvpView {
    fun openNotificationSettings()
    fun openLocationPermission()
}
