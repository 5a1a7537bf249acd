/*
 * Chooses one Authorization value per request from its path, the token store or the Basic
 * provider, and calls proceed exactly once on every branch. Both sources are read anew for each
 * request, so a new sign-in applies from the next call on.
 */
package interceptor

import app.store.AccountStore
import auth.BasicAuthHeaderProvider
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Header interceptor of the account SDK's OkHttp client: token calls under `/auth/` carry the
 * client's Basic credentials, every other call the signed-in user's Bearer token. A request that
 * already has an Authorization header (such as `/auth/me`) is sent as it is.
 */
@Singleton
class CareeConfig @Inject constructor(
    private val accountStore: AccountStore,
    private val basicAuthHeaderProvider: BasicAuthHeaderProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AUTHORIZATION) != null) return chain.proceed(request)

        val authorization = if (request.url.encodedPath.startsWith("/auth/")) {
            basicAuthHeaderProvider.getBasicAuthHeader()
        } else {
            // Signed out: the request goes without a user token.
            accountStore.currentToken()?.let { "Bearer ${it.accessToken}" }
        }
        // OkHttp requests are immutable, so adding the header means building a copy; a null value
        // sends the original request.
        return chain.proceed(
            if (authorization == null) request
            else request.newBuilder().header(AUTHORIZATION, authorization).build()
        )
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
