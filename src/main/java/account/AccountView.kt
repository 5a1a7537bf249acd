/*
 * Screen contract for greeting, settings navigation and the logged-out state.
 */
package account

import app.di.holder.MvpView

interface AccountView: MvpView {

    fun showGreeting(name: String)

    fun navigateToSettings()

    fun showLoggedOut()
}
