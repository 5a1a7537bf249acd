/*
 * Drives the change-password screen. Input is checked in a fixed order: all fields filled, new
 * password and confirmation equal, no leading or trailing whitespace, then the validator rule. The
 * first check that fails shows its error and stops. Only after every check passes does it show
 * progress and run the change-password use case. On success it confirms, dispatches an analytics
 * event and closes the view after one second; on failure it shows the API description or a generic
 * error. clear() disposes both async helpers before releasing the view.
 */
package changepassword

import account4.ChangePasswordUseCase
import app.analytics.event.AnalyticsEvent
import app.di.core3.DelayedTimer
import app.di.holder.ValueHolder
import app.tracking.TrackingDispatcher
import com.ralnetra.accountsdk.exception.ApiException
import validation.PasswordValidator
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(private val passwordValidator: PasswordValidator,
                                                  private val changePasswordCompletabler: ChangePasswordUseCase,
                                                  private val waitCompletabler: DelayedTimer,
                                                  private val tracker: TrackingDispatcher)
    : ValueHolder<ChangePasswordView>() {

    override fun clear() {
        changePasswordCompletabler.dispose()
        waitCompletabler.dispose()
        super.clear()
    }

    fun validateInputs(oldPassword: String, newPassword: String, confirmNewPassword: String): Boolean {
        return if (!(oldPassword.isNotEmpty() && newPassword.isNotEmpty() && confirmNewPassword.isNotEmpty())) {
            value.showEmptyFieldsError()
            false
        } else {
            value.clearErrors()
            true
        }
    }

    fun changePassword(oldPassword: String, newPassword: String, confirmNewPassword: String) {
        if (!validateInputs(oldPassword, newPassword, confirmNewPassword)) {
            return
        }
        if (newPassword != confirmNewPassword) {
            value.showPasswordMismatch()
            return
        }
        // Trimming serves only to detect whitespace, so a password such as " abc" is rejected here
        // rather than silently shortened.
        val trimmed = newPassword.trim()
        if (trimmed != newPassword) {
            value.showWhitespaceError()
            return
        }
        if (!passwordValidator.isValidPassword(trimmed)) {
            value.showPasswordInvalid()
            return
        }
        value.showProgress()
        changePasswordCompletabler
                .withPasswords(oldPassword, trimmed)
                .executeWithError({
                    value.showPasswordChanged()
                    tracker.dispatch(AnalyticsEvent("user password changed"))
                    waitCompletabler
                            .setDelay(1, TimeUnit.SECONDS)
                            .execute { value.close() }
                }, {
                    // For an ApiException, the text shown is its apiError description rather than
                    // the raw code.
                    if (it is ApiException) {
                        value.showApiError(it.apiError.errorDescription)
                    } else {
                        value.showUnknownError()
                    }
                    value.clearErrors()
                })
    }

    fun closeView() = value.close()
}
