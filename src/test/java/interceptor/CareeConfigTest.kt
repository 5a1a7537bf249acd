/*
 * Sends requests through an OkHttpClient where the CareeConfig interceptor runs before a recording
 * interceptor, and reads the Authorization header that CareeConfig left on each request. The
 * recording interceptor answers every call with an empty 200 response, so no network is used.
 * Whether a header is added depends on the request path and on whether AccountStore holds an
 * account.
 */
package interceptor

import app.config.ClientConfig
import app.model2.Account
import app.model2.OpenIdToken
import app.storage.AppContext
import app.store.AccountStore
import auth.BasicAuthHeaderProvider
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CareeConfigTest {
    private val config = object : ClientConfig {
        override val accountApiUrl = "https://account.example/api/"
        override val frontApiUrl = "https://front.example/graphql"
        override val clientId = "id"
        override val clientSecret = "secret"
        override val clientName = "app"
    }
    private val store = AccountStore(AppContext(RuntimeEnvironment.getApplication()), Gson())
    private var sent: Request? = null
    private val client = OkHttpClient.Builder()
        .addInterceptor(CareeConfig(store, BasicAuthHeaderProvider(config)))
        .addInterceptor { chain ->
            sent = chain.request()
            // Returning a built response here ends the chain, so this interceptor sees the request
            // exactly as CareeConfig passed it on.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }
        .build()

    /**
     * Adds the caller's own Authorization header when one is given, runs the call and closes the
     * response. It then returns the header recorded by the last interceptor.
     */
    private fun authorizationOf(url: String, header: String? = null): String? {
        val request = Request.Builder().url(url).apply { header?.let { header("Authorization", it) } }.build()
        client.newCall(request).execute().close()
        return sent!!.header("Authorization")
    }

    @Test fun signsTokenCallsWithTheClientAndAccountCallsWithTheUserToken() {
        // With no saved account, an account API call goes out with no Authorization header at all.
        assertNull(authorizationOf("https://account.example/api/account/user-info"))

        val token = OpenIdToken(0L, "Bearer", "refresh", "access", "id-token", 3600)
        store.saveAccount(Account("a@b.c", "A", "B", "CZ", "password", "sub", true, token, null))

        // The token path is signed with the Basic header from BasicAuthHeaderProvider. The account
        // path is signed with the saved token's type and access token. A request that already
        // carries a header keeps it.
        assertEquals("Basic aWQ6c2VjcmV0", authorizationOf("https://account.example/auth/token"))
        assertEquals("Bearer access", authorizationOf("https://account.example/api/account/user-info"))
        assertEquals("Bearer other", authorizationOf("https://account.example/auth/me", "Bearer other"))
    }
}
