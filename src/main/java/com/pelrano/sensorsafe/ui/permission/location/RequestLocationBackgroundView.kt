/*
 * View calls for the background location step: country code, request, retry.
 */
package com.pelrano.sensorsafe.ui.permission.location

import app.di.holder.MvpView

interface RequestLocationBackgroundView : MvpView {
    fun showCountryCode(countryCode: String)
    fun startPermissionRequest()
    fun retryPermissionRequest()
}
