/*
 * Exchanges login credentials for an OpenIdToken: each login method builds a call on the auth REST
 * interface and passes it to one private helper. The helper runs the call through the shared REST
 * client, which must return a body, and converts that body using the current time from the
 * injected time source. The declared network and API exceptions are left to the caller.
 */
package auth

import app.model2.OpenIdToken
import app.support.TimeSource
import app.token.toOpenIdToken
import apierror.AccountRestClient
import com.ralnetra.accountsdk.exception.ApiException
import com.ralnetra.accountsdk.exception.ApiUnknownException
import com.ralnetra.accountsdk.rest.endpoints.AuthRestServiceApi as Api
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call

@Singleton
class AuthRepository @Inject internal constructor(
        private val authApi: Api,
        private val restApiHelper: AccountRestClient,
        private val timezoneProvider: TimeSource
) {

    /**
     * The time is read only after executeNonNull returns, since Kotlin evaluates the receiver
     * before the argument, so the token is stamped with the time the response arrived rather than
     * when the request was sent.
     */
    @Throws(ApiException::class, ApiUnknownException::class, IOException::class)
    private fun execute(call: Call<OpenIdToken>): OpenIdToken =
            restApiHelper.executeNonNull(call).toOpenIdToken(timezoneProvider.currentTimeMillis())

    @Throws(IOException::class, ApiException::class, ApiUnknownException::class)
    fun loginWithPassword(username: String, password: String): OpenIdToken =
            execute(authApi.authenticatePassword(username, password))

    @Throws(IOException::class, ApiException::class, ApiUnknownException::class)
    fun loginWithFacebook(facebookAccessToken: String): OpenIdToken =
            execute(authApi.authenticateFacebook(facebookAccessToken))
}
