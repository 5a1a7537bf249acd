/*
 * Callbacks the registration presenter uses to drive the form: locking inputs, loading state,
 * validation and error messages, and navigation.
 */
package registration

import app.di.holder.MvpView

interface RegistrationView : MvpView {
    fun navigateToHome()
    fun showLoading()
    fun close()
    fun disableInputs()
    fun resetContinueButton()
    fun hideLoading()
    fun enableInputs()
    fun showGenericError()
    fun showValidationErrors()
    fun clearValidationErrors()
    fun showNetworkError()
}
