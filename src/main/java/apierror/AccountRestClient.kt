/*
 * Wraps calls to the account REST service. Each Retrofit call runs synchronously: a failed HTTP
 * response becomes an ApiException built from the parsed error body, and a successful response
 * with an empty body becomes an ApiUnknownException. Account lookups merge the server's "me"
 * response with the type and token held in AccountStore. Token refresh runs inside the store's
 * updateToken block, so the new token is produced from the stored refresh token.
 */
package apierror

import app.store.AccountStore
import app.model2.Account as Account2
import app.model2.OpenIdToken
import app.support.TimeSource
import app.token.toOpenIdToken
import com.ralnetra.accountsdk.exception.ApiException
import com.ralnetra.accountsdk.exception.ApiUnknownException
import com.ralnetra.accountsdk.exception.UserNotLoggedInException
import com.ralnetra.accountsdk.rest.endpoints.AuthRestServiceApi
import retrofit2.Call
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountRestClient @Inject constructor(private val authRestServiceApi: AuthRestServiceApi,
                                            private val errorHandler: ApiErrorHandler,
                                            private val accountStore: AccountStore,
                                            private val timezoneProvider: TimeSource) {

    private fun toApiException(response: Response<*>): ApiException {
        val errorBody = errorHandler.parseError(response)
        return ApiException(errorBody)
    }

    @Throws(UserNotLoggedInException::class, IOException::class, ApiException::class, ApiUnknownException::class)
    fun getCurrentAccount(): Account2 {
        // A stored token is required; without one, no request is sent and UserNotLoggedInException
        // is thrown.
        val storedAccount = accountStore.currentToken() ?: throw UserNotLoggedInException()
        val currentUser = executeNonNull(authRestServiceApi.me("Bearer ${storedAccount.accessToken}"))
        val account = accountStore.getCurrentAccount()?: throw UserNotLoggedInException()
        val type = account.type
        val token = account.token
        // The server response supplies the user fields, while type and token are overwritten with
        // the values from the stored account.
        return currentUser.copy(type = type, token = token)
    }

    @Throws(ApiException::class, ApiUnknownException::class, IOException::class)
    fun <T> executeCall(call: Call<T>): T? {
        // execute() runs the request synchronously on the calling thread, and transport failures
        // surface as IOException.
        val response = call.execute()
        if (!response.isSuccessful) throw toApiException(response)
        return response.body()
    }

    @Throws(ApiException::class, UserNotLoggedInException::class, ApiUnknownException::class)
    fun refreshToken(): OpenIdToken {
        // updateToken hands the stored token in as it. A null result is reported as
        // UserNotLoggedInException, and the current time from TimeSource is passed into the token
        // conversion.
        val token = accountStore.updateToken {
            val call = authRestServiceApi.refreshToken(it.refreshToken)
            executeNonNull(call).toOpenIdToken(timezoneProvider.currentTimeMillis())
        } ?: throw UserNotLoggedInException()
        return token;
    }

    @Throws(IOException::class, ApiException::class, ApiUnknownException::class)
    fun buildAccountInfo(token: OpenIdToken, accountType: String): Account2 {
        return executeNonNull(authRestServiceApi.me("Bearer ${token.accessToken}"))
                .copy(type = accountType, token = token)
    }

    private fun createUnknownError(): ApiUnknownException {
        return ApiUnknownException()
    }

    @Throws(ApiException::class, ApiUnknownException::class, IOException::class)
    fun <T> executeNonNull(call: Call<T>): T { return executeCall(call) ?: throw createUnknownError() }
}
