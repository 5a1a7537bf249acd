/*
 * Callback that covers both the Facebook login result (token plus user data) and the loaded app
 * account, with one shared error method.
 */
package app.callbacks

import app.model2.Account as Account2
import app.model2.FacebookUserData
import com.facebook.AccessToken

interface LoginView : app.callbacks.CallbackBase {
    fun onLoggedIn(accessToken: AccessToken, userData: FacebookUserData)
    fun onLoaded(account: Account2)
    fun onError(throwable: Throwable)
}
