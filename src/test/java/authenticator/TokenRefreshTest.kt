/*
 * Drives CareeSettings, an OkHttp Authenticator, against the real account REST client from
 * AccountStack. On a 401 it refreshes the stored token through the account server and returns the
 * failed request again with the new Bearer header. It returns null for a 401 on the token endpoint
 * itself, or for a response that already has a prior response, so a refresh is tried only once per
 * call. Without a saved session it throws UserNotLoggedInException, and a refresh token that the
 * server refuses surfaces as ApiException.
 */
package authenticator

import app.callbacks.FetchView
import app.model2.Account
import app.model2.Agreements
import com.ralnetra.accountsdk.exception.ApiException
import com.ralnetra.accountsdk.exception.UserNotLoggedInException
import javax.inject.Provider
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AccountStack

/**
 * A 401 from the account server: the stored token is refreshed once and the call repeated; token
 * calls and repeated failures are given up; a refused refresh token or no session is an error.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    private val stack = AccountStack()
    /**
     * The Provider defers reaching the REST client until authenticate needs it.
     */
    private val authenticator = CareeSettings(Provider { stack.restClient })

    @After fun stop() = stack.close()

    /**
     * Builds a bare 401 for the given path, optionally chained to an earlier 401 as its prior
     * response.
     */
    private fun unauthorized(path: String, prior: Response? = null) = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/$path").build())
        .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").priorResponse(prior).build()

    private fun signIn(): Account {
        var account: Account? = null
        stack.userManager.registerUser("ann@example.com", "secret123", "Ann", "Lee", "CZ", Agreements(true),
            object : FetchView {
                override fun onLoaded(loaded: Account) { account = loaded }
                override fun onError(throwable: Throwable) = throw throwable
            })
        // registerUser has to report through the callback before it returns, otherwise account is
        // still null here and the !! throws.
        return account!!
    }

    @Test fun aRefusedCallIsRepeatedOnceWithAFreshToken() {
        val old = signIn().token.accessToken

        val retry = authenticator.authenticate(null, unauthorized("account/user-info"))!!

        val fresh = stack.store.currentToken()!!.accessToken
        assertNotEquals(old, fresh)
        assertEquals("Bearer $fresh", retry.header("Authorization"))
        assertNull(authenticator.authenticate(null, unauthorized("auth/token")))
        // A 401 whose prior response was also a 401 means the retry already failed, so null stops
        // another refresh.
        assertNull(authenticator.authenticate(null, unauthorized("account/user-info", unauthorized("account/user-info"))))
    }

    @Test fun noSessionOrARefusedRefreshTokenIsAnError() {
        try {
            authenticator.authenticate(null, unauthorized("account/user-info")); fail()
        } catch (expected: UserNotLoggedInException) {}

        val account = signIn()
        // Saves the signed-in account with a refresh token the server does not know, so the
        // refresh step is refused with invalid_grant.
        stack.store.saveAccount(account.copy(token = account.token.copy(refreshToken = "revoked")))
        try {
            authenticator.authenticate(null, unauthorized("account/user-info")); fail()
        } catch (refused: ApiException) {
            assertEquals("invalid_grant", refused.apiError.error)
        }
    }
}
