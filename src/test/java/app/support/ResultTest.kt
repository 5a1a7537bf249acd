/*
 * Checks Result.toResult, which re-types a Result. A failed result keeps the very same error
 * object and has no value. A successful one cannot carry its value into the new type, so it
 * becomes an ApiUnknownException error.
 */
package app.support

import com.ralnetra.accountsdk.exception.ApiUnknownException
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultTest {
    @Test fun toResultCarriesTheErrorAndTurnsAStraySuccessIntoAnUnknownError() {
        val error = IllegalStateException("login failed")
        val failed: Result<Int> = Result<String>(error).toResult()
        assertSame(error, failed.error)
        assertNull(failed.value)

        val stray: Result<Int> = Result("token").toResult()
        assertTrue(stray.error is ApiUnknownException)
    }
}
