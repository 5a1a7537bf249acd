/*
 * Holds an AccountView and fills it with the account's given name as a greeting once the view
 * attaches; logout first dispatches a tracking event and then shows the logged-out state. The
 * request started in attachView is disposed on clear.
 */
package account

import account4.DiscoverNewSS2DeviceRouter
import app.analytics.event.FamilyCreatedEvent
import app.di.holder.ValueHolder
import app.tracking.TrackingDispatcher
import javax.inject.Inject

class AccountPresenter @Inject constructor(
    private val getAccountSingler: DiscoverNewSS2DeviceRouter,
    private val tracker: TrackingDispatcher
) : ValueHolder<AccountView>() {

    override fun clear() {
        super.clear()
        // The base class clears the held view first, then the request started in attachView is
        // disposed.
        getAccountSingler.dispose()
    }

    override fun attachView(mvpView: AccountView) {
        // The view must be stored before execute runs, because the callback reads it through
        // getValue().
        super.setValue(mvpView)
        getAccountSingler.execute { getValue().showGreeting(it.givenName) }
    }

    fun onLogoutClicked() {
        tracker.dispatch(FamilyCreatedEvent())
        getValue().showLoggedOut()
    }

    fun onSettingsClicked() {
        getValue().navigateToSettings()
    }
}
