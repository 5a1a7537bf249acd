/*
 * Home-screen presenter: once a view attaches it requests the account and shows its country code,
 * and each option click asks AlertDialogs for a dialog spec that the view then displays.
 */
package home

import account4.DiscoverNewSS2DeviceRouter
import alerts.AlertDialogs
import app.base.BasePresenter
import javax.inject.Inject

/**
 * Presenter responsible for the home screen logic.
 */
class HomePresenter @Inject constructor(
    private val getAccountSingler: DiscoverNewSS2DeviceRouter,
    private val homeDialogFactory: AlertDialogs
) : BasePresenter<HomeView>() {

    override fun attachView(mvpView: HomeView) {
        super.attachView(mvpView)
        // The callback runs when the account arrives and reads the view at that time.
        getAccountSingler.execute { account ->
            val countryCode = account.countryCode
            view.showCountryCode(countryCode)
        }
    }

    fun onCloseClicked() {
        view.closeScreen()
    }

    /**
     * Each option passes a no-op callback to its dialog builder.
     */
    fun onFirstOptionClicked() {
        view.showDialog(homeDialogFactory.unbuckledDialog { })
    }

    fun onSecondOptionClicked() {
        view.showDialog(homeDialogFactory.hotChildDialog { })
    }

    fun onThirdOptionClicked() {
        view.showDialog(homeDialogFactory.coldChildDialog { })
    }

    fun onFourthOptionClicked() {
        view.showDialog(homeDialogFactory.takeBreakDialog { })
    }
}
