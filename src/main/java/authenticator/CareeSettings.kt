/*
 * Decides, for each unauthorized response of the account client, whether to retry with a refreshed
 * token or to give up.
 */
package authenticator

import apierror.AccountRestClient
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Token authenticator of the account SDK's OkHttp client: on a 401 it refreshes the stored OpenID
 * token once and repeats the request with the new Bearer token. Token calls under `/auth/` and
 * requests that already failed after a refresh are given up (null).
 */
@Singleton
class CareeSettings @Inject constructor(
    // A Provider, because the REST client is itself built on the OkHttp client this authenticates.
    private val restClient: Provider<AccountRestClient>
) {

    fun authenticate(route: Route?, response: Response): Request? {
        // A prior response means this one already came from a retry, so refreshing again would
        // loop on a token the server keeps rejecting.
        if (response.priorResponse != null) return null
        val request = response.request
        // Skipping token calls keeps a failing refresh from starting another refresh.
        if (request.url.encodedPath.startsWith("/auth/")) return null

        val token = restClient.get().refreshToken()
        return request.newBuilder()
            .header("Authorization", "Bearer ${token.accessToken}")
            .build()
    }
}
