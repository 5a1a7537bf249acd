/*
 * Connects a screen's LoginView to Facebook's login and then to the session's account sign-in. The
 * screen calls attach() first, then login() with an activity-result owner, and detach() when it
 * goes away. Results reach whichever LoginView is attached at that moment. The pending account
 * request and the SDK callback registration are the state that detach() releases.
 */
package auth

import androidx.activity.result.ActivityResultRegistryOwner
import app.callbacks.LoginView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import java.io.Closeable
import user.CareeUserManager

/**
 * Facebook sign-in for the attached screen: login() opens Facebook's login, whose access token then
 * signs in to the account server through the session. The callbacks get the account, the Facebook
 * profile of a user who still has to register, or the error; a cancelled login reports nothing.
 */
class CareeClient(private val session: CareeUserManager) {
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Null before attach() and after detach(); while it is null, successes and errors from the SDK
     * are dropped.
     */
    private var callbacks: LoginView? = null
    /**
     * Handle of the account sign-in started in onSuccess; detach() closes and clears it.
     */
    private var request: Closeable? = null

    fun attach(callbacks: LoginView) {
        this.callbacks = callbacks
    }

    fun detach() {
        request?.close()
        request = null
        // Guarded like login(), which registers the callback only once the SDK is initialized.
        if (FacebookSdk.isInitialized()) LoginManager.getInstance().unregisterCallback(callbackManager)
        callbacks = null
    }

    /**
     * Without Facebook's SDK set up, the screen gets the SDK's error instead of Facebook's login.
     */
    fun login(owner: ActivityResultRegistryOwner) {
        if (!FacebookSdk.isInitialized()) {
            callbacks?.onError(FacebookSdkNotInitializedException("Facebook sign-in is not set up in this build"))
            return
        }
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The attached LoginView is handed to the session as the receiver, so account
                // results go to it directly. The returned handle replaces request.
                this@CareeClient.callbacks?.let { request = session.loginWithFacebook(result.accessToken, it) }
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                this@CareeClient.callbacks?.onError(error)
            }
        })
        LoginManager.getInstance().logIn(owner, callbackManager, listOf("public_profile", "email"))
    }
}
