/*
 * Two calls: display the confirmed address and close the screen.
 */
package confirmemail

import app.di.holder.MvpView

/**
 * Screen contract for ConfirmEmailPresenter: shows the address the confirmation went to and closes.
 */
interface ConfirmEmailView : MvpView {
    fun showEmail(email: String)
    fun close()
}
