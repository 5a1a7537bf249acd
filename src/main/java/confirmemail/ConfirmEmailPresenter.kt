/*
 * Holds the email it was built with, shows it once the view attaches, and closes the view on
 * returnToApp.
 */
package confirmemail

import app.di.holder.ValueHolder
import javax.inject.Inject

/**
 * Presenter of the confirm-email-change screen: shows the new address and returns to the app.
 */
class ConfirmEmailPresenter @Inject constructor(
    private val email: String
) : ValueHolder<ConfirmEmailView>() {

    /**
     * The address is shown as soon as the screen attaches.
     */
    fun attach(view: ConfirmEmailView) {
        // Must come before showEmail, which is reached through value.
        setValue(view)
        value.showEmail(email)
    }

    fun returnToApp() {
        value.close()
    }
}
