/*
 * Checks ForgotPasswordPresenter with the real ForgotPasswordRouter over the account stack's user
 * manager. The view records only the calls that decide what the screen shows. Email validation
 * runs before any request. A successful reset shows the password-set state, and a repeated reset
 * shows the server's refusal as an error message. The account stack is closed after each test.
 */
package app.forgotpassword

import account4.ForgotPasswordRouter
import app.tracking.TrackingDispatcher
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ResourceProvider
import testsupport.AccountStack
import validation.EmailValidator

/** Forgot / set password: the email checks, then the account server's answer routes the screen. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordPresenterTest {
    private val stack = AccountStack()
    private val calls = mutableListOf<String>()
    /**
     * Progress, loading and close callbacks record nothing, so the lists below show only prefill,
     * validation and outcome tags.
     */
    private val screen = object : ForgotPasswordView {
        override fun showPasswordSet() { calls += "sent" }
        override fun showEmailSent() {}
        override fun hideProgress() {}
        override fun setEmail(email: String) { calls += "prefill:$email" }
        override fun showError(message: String) { calls += "error:$message" }
        override fun showProgress() {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showEmptyEmailError() { calls += "empty" }
        override fun hideEmailError() {}
        override fun showInvalidEmailError() { calls += "invalidEmail" }
        override fun close() {}
    }

    private fun presenter(prefilled: String) = ForgotPasswordPresenter(ForgotPasswordRouter(stack.userManager),
        EmailValidator(), prefilled, TrackingDispatcher(emptyList()), ResourceProvider(stack.app)).apply { bindView(screen) }

    @After fun stop() = stack.close()

    @Test fun emailIsCheckedBeforeTheRequest() {
        val presenter = presenter("")
        presenter.resetPassword("ann@")
        // A single resetPassword call on an incomplete address records both "empty" and
        // "invalidEmail", in that order.
        assertEquals(listOf("empty", "invalidEmail"), calls)
    }

    @Test fun aSentLinkIsShownAndARepeatedRequestShowsTheRefusal() {
        val presenter = presenter("ann@example.com")
        // The prefilled address reaches the view at bind time, before any request is made.
        presenter.resetPassword("ann@example.com")
        presenter.resetPassword("ann@example.com")
        // The second request in a row is refused, and the view gets the error_too_many_requests
        // string through showError.
        assertEquals(listOf("prefill:ann@example.com", "sent", "error:" + stack.app.getString(R.string.error_too_many_requests)), calls)
    }
}
