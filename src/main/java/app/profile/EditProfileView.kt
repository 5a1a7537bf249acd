/*
 * Callbacks EditProfilePresenter drives: showing the account, country and email, toggling Save,
 * loading and progress indicators, error and email-resend messages, dialogs, the photo picker and
 * closing.
 */
package app.profile

import com.pelrano.sensorsafe.data.model.response.Account
import app.di.holder.MvpView
import app.model2.Country

interface EditProfileView : MvpView {

    /**
     * The message may be null when an error has no localized message.
     */
    fun showErrorMessage(errorMessage: String?)

    fun showChangeEmail(currentEmail: String)

    fun enableSave()

    fun showProfile(account: Account)

    fun onProfileRefreshed()

    fun showDeleteDialog()

    fun showCountry(country: Country)

    fun showEmailField(email: String?)

    fun showProgress()

    fun close()

    fun showLoading()

    fun hideLoading()

    fun dismissAfterSave()

    fun showGenericError()

    fun showNetworkError()

    fun showEmailError(message: String)

    fun showEmailSentAgain()

    fun showPhotoPicker()

    fun disableSave()

}
