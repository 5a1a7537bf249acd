/*
 * Marks which of the two sensitivity levels is shown as selected.
 */
package com.pelrano.sensorsafe.ui.settings.notificationsensitivity

import app.di.holder.MvpView

interface NotificationSensitivityView : MvpView {
    fun showMoreSelected()
    fun showLessSelected()
}
