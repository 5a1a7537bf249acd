/*
 * Declares the screen operations the login presenter calls: submit state, progress and loading
 * indicators, error messages, the shutdown banner, and navigation to home, family selection,
 * no-family, password reset or email screens.
 */
package app.login

import app.di.holder.MvpView

interface LoginMvpView : MvpView {
    fun close()
    fun dismissDialog()
    fun disableSubmit()
    fun enableSubmit()
    fun hideLoading()
    fun hideProgress()
    fun clearErrors()
    fun showLoading()
    fun showProgress()
    fun showInvalidCredentials()
    fun showError(message: String)
    fun showInvalidEmail()
    fun showAccountWithoutPassword()
    fun showFamilySelection()
    fun showNoFamily()
    fun navigateToHome()
    fun showForgotPassword()
    fun showEmail(email: String)
    fun showShutDownBanner(text: String)
    fun showGenericError()
}
