/*
 * Screen contract the change-password presenter drives: one method per outcome or validation
 * error, plus progress, closing and clearing errors.
 */
package changepassword

import app.di.holder.MvpView

interface ChangePasswordView : MvpView {
    fun showPasswordChanged()

    fun showApiError(errorDescription: String)

    fun showPasswordInvalid()

    fun showProgress()

    fun close()

    fun showUnknownError()

    fun showWhitespaceError()

    fun showPasswordMismatch()

    fun showEmptyFieldsError()

    fun clearErrors()
}
