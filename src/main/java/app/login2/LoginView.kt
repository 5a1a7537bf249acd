/*
 * Lists the callbacks LoginPresenter uses to report validation and network errors, toggle loading,
 * and hand credentials to startLogin after the email lookup.
 */
package app.login2

import app.di.holder.MvpView

interface LoginView : MvpView {

  fun showInvalidEmail()

  fun showPasswordMismatch()

  fun showInvalidPassword()

  fun showEmptyFieldsError()

  fun showLoading()

  fun hideLoading()

  fun resetFormState()

  fun onLoginFinished()

  fun showNetworkError()

  fun showGenericError()

  fun close()

  fun showCheckingEmail()

  fun startLogin(email: String, password: String)

  fun clearFieldErrors()

  fun showLoginSuccess()
}
