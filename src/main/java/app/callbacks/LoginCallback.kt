/*
 * Callback that receives the Facebook access token and user data after login, or an error; it does
 * not extend CallbackBase.
 */
package app.callbacks

import app.model2.FacebookUserData
import com.facebook.AccessToken

interface LoginCallback {
    fun onLoggedIn(accessToken: AccessToken, userData: FacebookUserData)
    fun onError(throwable: Throwable)
}
