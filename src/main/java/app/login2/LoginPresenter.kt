/*
 * Drives a login form. login checks, in this order, that both fields are filled, that the email is
 * valid, that the password has no surrounding whitespace and that it passes the password rules. It
 * then looks up whether the email is registered. It either reports success or, after a 500 ms
 * delay, hands the credentials to the view. All feedback goes through the held LoginView, and
 * clear disposes both async helpers.
 */
package app.login2

import account3.EmailAvailabilityObservable
import app.di.core3.DelayedTimer
import app.di.holder.ValueHolder
import validation.EmailValidator
import validation.PasswordValidator
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LoginPresenter @Inject constructor(
  private val emailValidator: EmailValidator,
  private val passwordValidator: PasswordValidator,
  private val waitCompletabler: DelayedTimer,
  private val isEmailRegisteredSingler: EmailAvailabilityObservable
) : ValueHolder<LoginView>() {

  private fun validateFields(email: String, password: String): Boolean {
    val emailNotEmpty = email.isNotEmpty()
    val passwordNotEmpty = password.isNotEmpty()

    val validationPassed = emailNotEmpty && passwordNotEmpty

    if (validationPassed) {
      value.clearFieldErrors()
    } else {
      value.showEmptyFieldsError()
    }

    return validationPassed
  }

  /**
   * Host-resolution failures get the network message and any other error gets the generic one;
   * both then end the login and hide loading.
   */
  private fun handleError(e: Throwable) {
    when (e) {
      is UnknownHostException -> value.showNetworkError()
      else -> value.showGenericError()
    }
    value.onLoginFinished()
    value.hideLoading()
  }

  /**
   * Both helpers are disposed before the base clear runs.
   */
  override fun clear() {
    waitCompletabler.dispose()
    isEmailRegisteredSingler.dispose()
    super.clear()
  }

  fun login(email: String, password: String) {
    if (!validateFields(email, password)) return

    if (!emailValidator.isValidEmail(email)) {
      value.showInvalidEmail()
      return
    }

    val trimmedPassword = password.trim()

    // A password with leading or trailing whitespace is rejected.
    if (trimmedPassword != password) {
      value.showPasswordMismatch()
      return
    }

    if (!passwordValidator.isValidPassword(trimmedPassword)) {
      value.showInvalidPassword()
      return
    }

    value.showLoading()
    value.resetFormState()

    // A registered email finishes at once; an unregistered one shows the checking state, then
    // calls startLogin with the trimmed password, which equals the original here.
    isEmailRegisteredSingler
      .withEmail(email)
      .executeWithError({ isEmailRegistered ->
        if (isEmailRegistered) {
          value.showLoginSuccess()
          value.hideLoading()
          value.onLoginFinished()
        } else {
          value.showCheckingEmail()

          waitCompletabler
            .setDelay(500L, TimeUnit.MILLISECONDS)
            .execute {
              value.startLogin(email, trimmedPassword)
              value.hideLoading()
            }
        }
      }, { error -> handleError(error) })
  }

  fun closeView() {
    value.close()
  }

  /**
   * Runs only the emptiness check, without starting a login.
   */
  fun validateCredentials(email: String, password: String) {
    validateFields(email, password)
  }
}
