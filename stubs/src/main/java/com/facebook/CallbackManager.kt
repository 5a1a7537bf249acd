// Part of the Facebook SDK stand-in (see FacebookSdk.kt): holds the login callback a screen registers.
package com.facebook

import com.facebook.login.LoginResult

class CallbackManager private constructor() {
    @Volatile
    internal var loginCallback: FacebookCallback<LoginResult>? = null

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManager()
    }
}
