/*
 * What the scanning home tab offers its presenter: loading and scan-again states, the invite
 * banner and navigation.
 */
package com.pelrano.sensorsafe.ui.home.scan

import app.di.holder.MvpView

/**
 * The scanning home tab as HomeScanPresenter drives it.
 */
interface HomeScanView : MvpView {
    fun showLoadingState()
    fun showScanAgainState()
    fun refreshMainScreen()
    fun showInviteBanner()
    fun hideInviteBanner()
    fun openInvite()
    fun openInviteWithFamily(familyId: String)
    fun openProductSelection()
    fun setCountryCode(countryCode: String)
}
