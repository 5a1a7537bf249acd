/*
 * Drives the forgot-password screen: it prefills the email, checks it as the user types, validates
 * it before calling the password-reset router, and maps the outcome to the view. The view must be
 * bound through bindView before any other method, because every method reaches it through value.
 * Clearing disposes the router before the holder clears.
 */
package app.forgotpassword

import account4.ForgotPasswordRouter
import app.analytics.event.AnalyticsEvent
import app.di.holder.ValueHolder
import app.tracking.TrackingDispatcher
import com.ralnetra.accountsdk.exception.ApiException
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Named
import resources.ResourceProvider
import validation.EmailValidator

class ForgotPasswordPresenter @Inject constructor(private val forgotPasswordCompletabler: ForgotPasswordRouter,
                                                  private val emailValidator: EmailValidator,
                                                  @Named("email") private val prefilledEmail: String,
                                                  private val tracker: TrackingDispatcher,
                                                  private val res: ResourceProvider) : ValueHolder<ForgotPasswordView>() {

    override fun clear() {
        forgotPasswordCompletabler.dispose()
        super.clear()
    }

    /**
     * Checks the email and also updates the view as a side effect, hiding the empty error for
     * non-empty text and showing it otherwise.
     */
    private fun isNotEmpty(email: String): Boolean {
        return if (email.isNotEmpty()) {
            value.hideEmailError()
            true
        } else {
            value.showEmptyEmailError()
            false
        }
    }

    fun bindView(mvpView: ForgotPasswordView) {
        super.setValue(mvpView)
        if (prefilledEmail.isNotEmpty()) {
            value.setEmail(prefilledEmail)
            // A non-empty prefill always passes, so this only hides the email error.
            isNotEmpty(prefilledEmail)
        } else {
            value.showEmptyEmailError()
        }
    }

    fun showResetResult(isSuccess: Boolean) {
        if (isSuccess) {
            value.showEmailSent()
        } else {
            value.close()
        }
    }

    fun resetPassword(email: String) {
        // Emptiness is checked first so a blank field shows the empty error, not the
        // invalid-format one.
        if (!isNotEmpty(email)) return
        if (!emailValidator.isValidEmail(email)) {
            value.showInvalidEmailError()
            return
        }
        value.showProgress()
        value.showLoading()
        forgotPasswordCompletabler.forEmail(email)
                .executeWithError({
                    value.showPasswordSet()
                    tracker.dispatch(AnalyticsEvent("user password set"))
                }, {
                    value.hideProgress()
                    value.hideLoading()
                    when (it) {
                        is ApiException ->
                            value.showError(it.apiError.errorDescription)
                        else ->
                            value.showError(it.localizedMessage
                                    ?: res.getString(R.string.unknown_error))
                    }
                })
    }

    fun onEmailChanged(email: String) {
        isNotEmpty(email)
    }

}
