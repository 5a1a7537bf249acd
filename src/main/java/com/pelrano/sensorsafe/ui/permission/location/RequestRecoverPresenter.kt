/*
 * Shows the account's country code on attach and forwards the allow and settings clicks to the
 * view. On every resume after the first, it restarts the permission request. clear disposes the
 * account request first.
 */
package com.pelrano.sensorsafe.ui.permission.location

import account4.DiscoverNewSS2DeviceRouter
import app.base.BasePresenter
import javax.inject.Inject

/**
 * Recovery step after a permanent denial: the user may ask again or go to the app settings; on
 * coming back the flow re-reads the permissions.
 */
class RequestRecoverPresenter @Inject constructor(
    private val getAccountSingler: DiscoverNewSS2DeviceRouter
) : BasePresenter<RequestRecoverView>() {

    /** The first resume follows the attach itself, so only later ones are returns from settings. */
    private var resumedOnce = false

    override fun attachView(view: RequestRecoverView) {
        super.attachView(view)
        getAccountSingler.execute { account -> value?.showCountryCode(account.countryCode) }
    }

    /**
     * The first call after attach only sets resumedOnce; every later call, such as the return from
     * settings, asks the view to start the request again.
     */
    fun onResume() {
        if (resumedOnce) {
            value?.startPermissionRequest()
        }
        resumedOnce = true
    }

    fun onAllowClicked() {
        value?.requestPermissionAgain()
    }

    fun onOpenSettingsClicked() {
        value?.openRecoverySettings()
    }

    override fun clear() {
        getAccountSingler.dispose()
        super.clear()
    }
}
