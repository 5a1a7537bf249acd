/*
 * Calls the auth repository synchronously on the caller's thread and turns its token, or its API
 * or I/O exception, into a Result.
 */
package app.auth

import app.model2.OpenIdToken
import app.support.Result
import app.userdata.AuthEmailUserData
import auth.AuthRepository
import com.ralnetra.accountsdk.exception.ApiException
import com.ralnetra.accountsdk.exception.ApiUnknownException
import java.io.IOException
import javax.inject.Inject

/**
 * Signs in with email and password; a rejected or failed sign-in comes back as the Result's error.
 */
class EmailAuthenticator @Inject constructor(private val authRepository: AuthRepository) {

    /**
     * Only ApiException, ApiUnknownException and IOException are wrapped; any other exception
     * propagates to the caller.
     */
    fun authenticate(userData: AuthEmailUserData): Result<OpenIdToken> =
        try {
            Result(authRepository.loginWithPassword(userData.email, userData.password))
        } catch (e: ApiException) {
            Result(e)
        } catch (e: ApiUnknownException) {
            Result(e)
        } catch (e: IOException) {
            Result(e)
        }
}
