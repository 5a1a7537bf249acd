/*
 * Callbacks FamilyBannerPresenter uses to show or hide the shutdown and invite banners, messages,
 * the country code and the other-app flag.
 */
package app.family4

import app.di.holder.MvpView

interface FamilyBannerView : MvpView {
    fun showSolsaNex(familyId: String)
    fun hideShutDownBanner()
    fun showInviteBanner()
    fun showCountryCode(countryCode: String)
    fun showInviteError()
    fun showShutDownMessage(message: String)
    fun showShutDownBanner()
    fun showInviteUnspecified()
    fun hideInviteBannerView()
    fun setAnotherAppInstalled(installed: Boolean)
}
