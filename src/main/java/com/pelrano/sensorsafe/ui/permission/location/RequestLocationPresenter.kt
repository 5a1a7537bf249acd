/*
 * Loads the account when the view attaches and hands its country code to the view, and turns a
 * click on allow into a permission request. Calls reach the view only while value holds one, and
 * clear disposes the account request before the base cleanup.
 */
package com.pelrano.sensorsafe.ui.permission.location

import account4.DiscoverNewSS2DeviceRouter
import app.base.BasePresenter
import javax.inject.Inject

/**
 * Foreground location request step: shows the account's country for support and asks for the
 * permission when the user allows.
 */
class RequestLocationPresenter @Inject constructor(
    private val getAccountSingler: DiscoverNewSS2DeviceRouter
) : BasePresenter<RequestLocationView>() {

    override fun attachView(view: RequestLocationView) {
        super.attachView(view)
        getAccountSingler.execute { account -> value?.showCountryCode(account.countryCode) }
    }

    fun onAllowClicked() {
        value?.requestLocationPermission()
    }

    override fun clear() {
        getAccountSingler.dispose()
        super.clear()
    }
}
