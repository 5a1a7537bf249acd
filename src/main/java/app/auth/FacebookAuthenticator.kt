/*
 * Same shape as the email sign-in: the repository call runs on the caller's thread, and its token
 * or caught exception becomes a Result.
 */
package app.auth

import app.model2.OpenIdToken
import app.support.Result
import auth.AuthRepository
import com.ralnetra.accountsdk.exception.ApiException
import com.ralnetra.accountsdk.exception.ApiUnknownException
import java.io.IOException
import javax.inject.Inject

/**
 * Signs in with a Facebook access token; a rejected or failed sign-in comes back as the Result's
 * error (an unregistered user gets the server's "registration_required" ApiException).
 */
class FacebookAuthenticator @Inject constructor(private val authRepository: AuthRepository) {

    /**
     * An exception outside ApiException, ApiUnknownException and IOException is not caught and
     * reaches the caller.
     */
    fun authenticate(facebookAccessToken: String): Result<OpenIdToken> =
        try {
            Result(authRepository.loginWithFacebook(facebookAccessToken))
        } catch (e: ApiException) {
            Result(e)
        } catch (e: ApiUnknownException) {
            Result(e)
        } catch (e: IOException) {
            Result(e)
        }
}
