/*
 * Screen contract the forgot-password presenter drives: the email field and its errors, progress
 * and loading indicators, result messages and closing.
 */
package app.forgotpassword

import app.di.holder.MvpView

interface ForgotPasswordView : MvpView {
    fun showPasswordSet()
    fun showEmailSent()
    fun hideProgress()
    fun setEmail(email: String)
    fun showError(message: String)
    fun showProgress()
    fun showLoading()
    fun hideLoading()
    fun showEmptyEmailError()
    fun hideEmailError()
    fun showInvalidEmailError()
    fun close()
}
