/*
 * Handles the change-email screen. On attach it loads the account and fills in its current email.
 * On submit it requires the new address to be non-empty and valid, then runs the change use case.
 * While the request runs, progress is shown and input is disabled. Success records an analytics
 * event and moves to confirmation with the new address; failure maps the error type to a message
 * and re-enables input. Clearing disposes both use cases.
 */
package changeemail

import account4.ChangeEmailUseCase
import account4.DiscoverNewSS2DeviceRouter
import app.analytics.event.AnalyticsEvent
import app.di.holder.ValueHolder
import app.tracking.TrackingDispatcher
import com.ralnetra.accountsdk.exception.ApiException
import java.io.IOException
import javax.inject.Inject
import validation.EmailValidator

class ChangeEmailPresenter @Inject constructor(
        private val emailValidator: EmailValidator,
        private val changeEmailCompletabler: ChangeEmailUseCase,
        private val getAccountSingler: DiscoverNewSS2DeviceRouter,
        private val tracker: TrackingDispatcher
) : ValueHolder<ChangeEmailView>() {

    override fun clear() {
        changeEmailCompletabler.dispose()
        getAccountSingler.dispose()
        super.clear()
    }

    override fun attachView(mvpView: ChangeEmailView) {
        super.attachView(mvpView)

        getAccountSingler
                .execute {
                    value.setEmail(it.email)
                }
    }

    fun onCancel() {
        value.close()
    }

    fun submitNewEmail(newEmail: String) {

        // Empty input returns without any message, because the empty-field error is already shown
        // by onEmailTextChanged as the user types.
        if (!isEmailNotEmpty(newEmail)) {
            return
        }

        if (!emailValidator.isValidEmail(newEmail)) {
            value.showEmailInvalid()
            return
        }

        // Input stays disabled until the error callback re-enables it; on success it is left
        // disabled while the view moves to confirmation.
        value.showProgress()
        value.disableInput()

        changeEmailCompletabler
                .withNewEmail(newEmail)
                .executeWithError({
                    tracker.dispatch(AnalyticsEvent("user email changed"))
                    value.navigateToConfirm(newEmail)
                }) { throwable ->
                    when (throwable) {
                        is ApiException -> value.showApiError(throwable.apiError.errorDescription)
                        is IOException -> value.showNetworkError()
                        else -> value.showUnknownError()
                    }

                    // After any failure the field is restricted before input is enabled again.
                    value.setFieldRestricted()
                    value.enableInput()
                }
    }

    fun onEmailTextChanged(newEmail: String) {
        if (isEmailNotEmpty(newEmail)) {
            // Any non-empty text clears earlier errors, including an invalid-format error, until
            // the next submit checks the address again.
            value.clearErrors()
        } else {
            value.showEmptyFieldsError()
        }
    }

    private fun isEmailNotEmpty(s: String): Boolean = s.isNotEmpty()
}
