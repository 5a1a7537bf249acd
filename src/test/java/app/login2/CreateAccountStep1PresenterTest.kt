/*
 * Runs LoginPresenter, wired as sign-up step 1, against a recording LoginView and an
 * EmailAvailabilityObservable backed by an AccountStack's user manager. The helper `outcome`
 * reduces each login call to the list of view callbacks it produced. A test can then assert both
 * which branch ran and that nothing else fired. Invalid input is expected to stop before the
 * server is asked. Valid input goes on to step 2 when the email is free, or to the taken-email
 * path when an account already exists.
 */
package app.login2

import account3.EmailAvailabilityObservable
import app.di.core3.DelayedTimer
import app.model2.Agreements
import app.callbacks.FetchView
import app.model2.Account
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AccountStack
import validation.EmailValidator
import validation.PasswordValidator

/**
 * Sign-up step 1 (email and password): its input checks, and where it goes once the account
 * server has said whether the email is taken.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAccountStep1PresenterTest {
    private val stack = AccountStack()
    private val calls = mutableListOf<String>()
    /**
     * Recorded labels name what each callback means in this flow: showPasswordMismatch is the
     * leading-space case, showInvalidPassword the too-short case, and showLoginSuccess the
     * taken-email notice.
     */
    private val screen = object : LoginView {
        override fun showInvalidEmail() { calls += "invalidEmail" }
        override fun showPasswordMismatch() { calls += "passwordSpaces" }
        override fun showInvalidPassword() { calls += "passwordTooShort" }
        override fun showEmptyFieldsError() { calls += "empty" }
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun resetFormState() {}
        override fun onLoginFinished() { calls += "finished" }
        override fun showNetworkError() { calls += "networkError" }
        override fun showGenericError() { calls += "genericError" }
        override fun close() {}
        override fun showCheckingEmail() {}
        // Carries both values so the test can check they reach step 2 unchanged.
        override fun startLogin(email: String, password: String) { calls += "step2:$email:$password" }
        override fun clearFieldErrors() {}
        override fun showLoginSuccess() { calls += "emailTaken" }
    }
    private val presenter = LoginPresenter(EmailValidator(), PasswordValidator(), DelayedTimer(),
        EmailAvailabilityObservable(stack.userManager)).apply { attachView(screen) }

    @After fun stop() = stack.close()

    private fun outcome(email: String, password: String): List<String> {
        // Cleared first so the result holds only the callbacks of this one login call.
        calls.clear()
        presenter.login(email, password)
        // Copied so a later clear of `calls` cannot change a list already returned.
        return calls.toList()
    }

    /**
     * Each input breaks one rule; the single recorded callback shows that no server call or second
     * error followed it.
     */
    @Test fun inputIsCheckedBeforeTheServerIsAsked() {
        assertEquals(listOf("empty"), outcome("", "secret123"))
        assertEquals(listOf("invalidEmail"), outcome("ann@", "secret123"))
        assertEquals(listOf("passwordSpaces"), outcome("ann@example.com", " secret123"))
        assertEquals(listOf("passwordTooShort"), outcome("ann@example.com", "short"))
    }

    @Test fun aFreeEmailGoesToStep2AndATakenOneIsRefused() {
        assertEquals(listOf("step2:ann@example.com:secret123"), outcome("ann@example.com", "secret123"))

        // Registering bob first makes that email taken; the FetchView rethrows any error, so a
        // failed registration aborts the test instead of leaving the email free.
        stack.userManager.registerUser("bob@example.com", "secret123", "Bob", "Lee", "CZ", Agreements(true),
            object : FetchView {
                override fun onLoaded(account: Account) {}
                override fun onError(throwable: Throwable) = throw throwable
            })
        // A taken email ends the flow: the notice is followed by onLoginFinished, and step 2 is
        // never started.
        assertEquals(listOf("emailTaken", "finished"), outcome("bob@example.com", "secret123"))
    }
}
