/*
 * Checks that ConfirmEmailPresenter shows the given address on attach and closes on returnToApp.
 * FakeView appends one string per view call, so the single assertion checks both which calls ran
 * and their order.
 */
package confirmemail

import org.junit.Assert.assertEquals
import org.junit.Test

class ConfirmEmailPresenterTest {

    private class FakeView : ConfirmEmailView {
        val calls = mutableListOf<String>()
        override fun showEmail(email: String) { calls += "showEmail:$email" }
        override fun close() { calls += "close" }
    }

    @Test fun showsNewAddressOnAttachAndClosesOnReturn() {
        val view = FakeView()
        val presenter = ConfirmEmailPresenter("new@example.com")

        presenter.attach(view)
        presenter.returnToApp()

        assertEquals(listOf("showEmail:new@example.com", "close"), view.calls)
    }
}
