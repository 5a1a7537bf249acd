/*
 * View calls for the recovery step: country code, restart, ask again, open settings.
 */
package com.pelrano.sensorsafe.ui.permission.location

import app.di.holder.MvpView

interface RequestRecoverView : MvpView {
    fun showCountryCode(countryCode: String)
    fun startPermissionRequest()
    fun requestPermissionAgain()
    fun openRecoverySettings()
}
