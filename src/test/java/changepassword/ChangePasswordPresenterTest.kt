/*
 * Drives ChangePasswordPresenter with the real PasswordValidator and ChangePasswordUseCase over
 * the AccountStack user manager, recording each view call as a short tag. Input is checked locally
 * first, and each failure shows one error and stops there. Only valid input goes to the account
 * server. A wrong old password comes back as an API error; a right one reports the change and
 * closes the screen.
 */
package changepassword

import account4.ChangePasswordUseCase
import app.callbacks.FetchView
import app.di.core3.DelayedTimer
import app.model2.Account
import app.model2.Agreements
import app.tracking.TrackingDispatcher
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AccountStack
import validation.PasswordValidator

/** Change password: the input rules, then the account server's answer for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordPresenterTest {
    private val stack = AccountStack()
    private val calls = mutableListOf<String>()
    private val screen = object : ChangePasswordView {
        override fun showPasswordChanged() { calls += "changed" }
        override fun showApiError(errorDescription: String) { calls += "apiError:$errorDescription" }
        override fun showPasswordInvalid() { calls += "tooShort" }
        override fun showProgress() {}
        override fun close() { calls += "close" }
        override fun showUnknownError() { calls += "unknownError" }
        override fun showWhitespaceError() { calls += "spaces" }
        override fun showPasswordMismatch() { calls += "mismatch" }
        override fun showEmptyFieldsError() { calls += "empty" }
        override fun clearErrors() {}
    }
    private val presenter = ChangePasswordPresenter(PasswordValidator(), ChangePasswordUseCase(stack.userManager),
        DelayedTimer(), TrackingDispatcher(emptyList())).apply { attachView(screen) }

    @After fun stop() = stack.close()

    private fun outcome(old: String, new: String, confirm: String): List<String> {
        // Cleared first so that each case sees only its own view calls; the copy keeps later cases
        // from changing the returned list.
        calls.clear()
        presenter.changePassword(old, new, confirm)
        return calls.toList()
    }

    @Test fun newPasswordRulesComeFirst() {
        // No user is signed in during this test, so a single local error per case shows that the
        // rules decide before any server call.
        assertEquals(listOf("empty"), outcome("", "secret456", "secret456"))
        assertEquals(listOf("mismatch"), outcome("secret123", "secret456", "secret457"))
        assertEquals(listOf("spaces"), outcome("secret123", "secret456 ", "secret456 "))
        assertEquals(listOf("tooShort"), outcome("secret123", "short", "short"))
    }

    @Test fun aWrongOldPasswordIsRefusedAndARightOneChangesIt() {
        // Registration signs the user in with secret123, the old password that the next two cases
        // are checked against.
        stack.userManager.registerUser("ann@example.com", "secret123", "Ann", "Lee", "CZ", Agreements(true),
            object : FetchView {
                override fun onLoaded(account: Account) {}
                override fun onError(throwable: Throwable) = throw throwable
            })

        // The server's refusal is shown with the app's own message for a wrong password.
        assertEquals(listOf("apiError:" + stack.app.getString(R.string.error_password_not_match)),
            outcome("wrong-old", "secret456", "secret456"))
        assertEquals(listOf("changed", "close"), outcome("secret123", "secret456", "secret456"))
    }
}
