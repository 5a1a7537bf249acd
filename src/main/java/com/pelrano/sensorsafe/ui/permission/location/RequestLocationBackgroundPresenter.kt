/*
 * Fetches the account once the view attaches and shows its country code, then turns the allow and
 * deny clicks into view calls. Every view call goes through value?., so nothing runs while no view
 * is held. clear disposes the account request before the base cleanup.
 */
package com.pelrano.sensorsafe.ui.permission.location

import account4.DiscoverNewSS2DeviceRouter
import app.base.BasePresenter
import javax.inject.Inject

/**
 * Background location request step: allowing asks the system, denying sends the flow back to
 * re-read the permissions.
 */
class RequestLocationBackgroundPresenter @Inject constructor(
    private val getAccountSingler: DiscoverNewSS2DeviceRouter
) : BasePresenter<RequestLocationBackgroundView>() {

    override fun attachView(view: RequestLocationBackgroundView) {
        super.attachView(view)
        getAccountSingler.execute { account -> value?.showCountryCode(account.countryCode) }
    }

    fun onAllowClicked() {
        value?.startPermissionRequest()
    }

    fun onDenyClicked() {
        value?.retryPermissionRequest()
    }

    override fun clear() {
        getAccountSingler.dispose()
        super.clear()
    }
}
