/*
 * Drives the family banner screen. Once a view is attached, it starts four requests (the account,
 * a shutdown-banner lookup, the country-and-family pair and an other-app check) and turns each
 * result or error into calls on FamilyBannerView. Values that later clicks need are kept in
 * fields: the shutdown message, the family and whether the shutdown banner applies. Clicks that
 * come before the matching result fall back to a default or do nothing. The account request is
 * disposed in detachView, and the other three subscriptions go into the base class's disposables.
 */
package app.family4

import account4.DiscoverNewSS2DeviceRouter
import account4.GetFamilyUseCase
import app.base.BasePresenter
import app.defaults.FamilyLimitChecker
import app.startup.BrandAppChecker
import app.startup.ShutdownBannerRepository
import io.reactivex.rxkotlin.plusAssign
import com.pelrano.sensorsafe.data.model.ui.Family
import javax.inject.Inject
import timber.log.Timber

class FamilyBannerPresenter @Inject constructor(
    private val getAccountSingler: DiscoverNewSS2DeviceRouter,
    private val getCountryAndFamilySingler: GetFamilyUseCase,
    private val anotherAppInstalledSingler: BrandAppChecker,
    private val mandatoryContactsChecker: FamilyLimitChecker,
    private val fetchShutDownBannerSingler: ShutdownBannerRepository
) : BasePresenter<FamilyBannerView>() {
    /**
     * Set only when the lookup says to show the banner, so a later false result leaves any earlier
     * message in place.
     */
    private var shutDownSimpleMessage: String? = null
    /**
     * Null until the family request succeeds, and invite clicks are ignored while it is null.
     */
    private var family: Family? = null
    /**
     * False until the shutdown lookup reports true; while false, a banner click hides the banner
     * instead of showing a message.
     */
    private var showShutDownBanner = false

    override fun detachView() {
        getAccountSingler.dispose()
        super.detachView()
    }

    override fun attachView(mvpView: FamilyBannerView) {
        super.attachView(mvpView)
        // Runs through its own execute instead of disposables, which is why detachView disposes it
        // separately.
        getAccountSingler.execute { view.showCountryCode(it.countryCode) }
        disposables.add(fetchShutDownBannerSingler.execute().subscribe(
            ::handleShutDownBannerResult,
            ::logError
        ))
        disposables.add(getCountryAndFamilySingler.self().execute().subscribe(
            ::handleFamilyResult,
            ::handleFamilyError
        ))
        disposables.add(anotherAppInstalledSingler.execute().subscribe(
            ::handleAnotherAppInstalled,
            ::handleAnotherAppError
        ))
    }

    fun onShutDownBannerClicked() {
        if (showShutDownBanner) {
            showPendingMessage()
        } else {
            view.hideShutDownBanner()
        }
    }

    /**
     * An UNSPECIFIED family shows its own prompt, and any other family opens showSolsaNex with
     * that family's id.
     */
    fun onInviteClicked() {
        family?.let {
            when (it) {
                Family.UNSPECIFIED -> view.showInviteUnspecified()
                else -> view.showSolsaNex(it.id)
            }
        }
    }

    /**
     * Does nothing until a true shutdown lookup has stored a non-null message.
     */
    fun showPendingMessage() {
        shutDownSimpleMessage?.let { view.showShutDownMessage(it) }
    }

    fun hideInviteBanner() {
        view.hideInviteBannerView()
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }


    /**
     * Splits the lookup pair into the show flag and its optional message; a false flag is recorded
     * but neither shows nor hides the banner.
     */
    private fun handleShutDownBannerResult(boolean: Pair<Boolean, String?>) {
        val (shutDown, message) = boolean
        showShutDownBanner = shutDown
        if (showShutDownBanner) {
            shutDownSimpleMessage = message
            view.showShutDownBanner()
        }
    }

    private fun handleFamilyResult(pair: Pair<String, Family>) {
        family = pair.second
        // The pair's first value and the family go to canAddMember; true shows the invite banner
        // and false shows the invite error.
        if (mandatoryContactsChecker.canAddMember(pair.first, pair.second))
            view.showInviteBanner()
        else view.showInviteError()
    }

    /**
     * Leaves family as it was (null on the first attach), so invite clicks after this error do
     * nothing.
     */
    private fun handleFamilyError(throwable: Throwable) {
        Timber.e(throwable)
        view.showInviteError()
    }

    private fun handleAnotherAppInstalled(result: Boolean) {
        view.setAnotherAppInstalled(result)
    }

    /**
     * A failed check counts as not installed and, unlike the other failures, is not logged.
     */
    private fun handleAnotherAppError(throwable: Throwable) {
        view.setAnotherAppInstalled(false)
    }
}
