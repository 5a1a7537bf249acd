/*
 * Row displays, the screens that grant each missing item, and close, which ends the screen after a
 * walk obtains everything.
 */
package com.pelrano.sensorsafe.ui.settings.permissions

import app.di.holder.MvpView

interface SettingsPermissionsView : MvpView {
    fun showLocationPermissionRequest()
    fun showLocationOff()
    fun showLocationOffAlternate()
    fun openLocationPermissionScreen()
    fun showNotificationPermissionRequest()
    fun showNotificationsDisabled()
    fun openNotificationSettings()
    fun showBluetoothEnabled()
    fun showBluetoothDisabled()
    fun hideBluetoothLayout()
    fun openBluetoothSettings()
    fun openBatterySettings()
    fun openAppSettings()
    fun close()
}
