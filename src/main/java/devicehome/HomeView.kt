/*
 * View contract: show an error message or switch to the home screen.
 */
package devicehome

import app.di.holder.MvpView

interface HomeView : MvpView {
    fun showError(message: String)
    fun showHomeScreen()
}
