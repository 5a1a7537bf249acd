/*
 * View calls for the foreground step: show country code, request permission.
 */
package com.pelrano.sensorsafe.ui.permission.location

import app.di.holder.MvpView

interface RequestLocationView : MvpView {
    fun showCountryCode(countryCode: String)
    fun requestLocationPermission()
}
