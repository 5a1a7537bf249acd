/*
 * Declares the screen operations for changing the account email: filling the field, input and
 * progress states, four kinds of error display, and the two exits.
 */
package changeemail

import app.di.holder.MvpView

/**
 * Screen contract for ChangeEmailPresenter; the submit control shows progress, restricted (ready)
 * or disabled (empty field) states.
 */
interface ChangeEmailView : MvpView {
    fun setEmail(email: String?)
    fun showProgress()
    fun setFieldRestricted()
    fun clearErrors()
    fun showEmptyFieldsError()
    fun disableInput()
    fun enableInput()
    fun showEmailInvalid()
    fun showApiError(reason: String?)
    fun showNetworkError()
    fun showUnknownError()
    fun navigateToConfirm(newEmail: String)
    fun close()
}
