// Part of the Facebook SDK stand-in (see ../FacebookSdk.kt): the login. It asks no one; it hands
// out the access token the setting sensorsafe.facebookToken names, through the callback the
// screen registered, on the main thread after the call returns (as Facebook's login screen
// answers later).
package com.facebook.login

import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk

class LoginManager private constructor() {
    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        callbackManager?.loginCallback = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager?) {
        callbackManager?.loginCallback = null
    }

    /**
     * The owner and permissions are ignored, and onCancel or onError is never called, unlike
     * Facebook's login, which can be cancelled or fail.
     */
    @Suppress("UNUSED_PARAMETER")
    fun logIn(owner: ActivityResultRegistryOwner, callbackManager: CallbackManager, permissions: Collection<String>) {
        Handler(Looper.getMainLooper()).post {
            callbackManager.loginCallback?.onSuccess(LoginResult(AccessToken(FacebookSdk.loginToken)))
        }
    }

    /** The stand-in keeps no signed-in Facebook user, so there is nothing to forget. */
    fun logOut() {}

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
