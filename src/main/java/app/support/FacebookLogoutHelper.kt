/*
 * Injectable singleton that logs the user out through the Facebook SDK's LoginManager.
 */
package app.support

import com.facebook.login.LoginManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FacebookLogoutHelper @Inject constructor() {

    fun logOut() {
        LoginManager.getInstance().logOut()
    }
}
