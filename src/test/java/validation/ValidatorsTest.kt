/*
 * Robolectric tests of the email and password validators at their edges.
 */
package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {
    @Test fun email() {
        assertTrue(EmailValidator().isValidEmail("parent@example.com"))
        // A leading space alone is enough to reject an otherwise valid address, and an address
        // with nothing after the @ is rejected too.
        assertFalse(EmailValidator().isValidEmail(" parent@example.com"))
        assertFalse(EmailValidator().isValidEmail("parent@"))
    }

    @Test fun passwordNeedsEightChars() {
        // Eight characters is the shortest accepted password; seven is rejected.
        assertTrue(PasswordValidator().isValidPassword("12345678"))
        assertFalse(PasswordValidator().isValidPassword("1234567"))
    }
}
