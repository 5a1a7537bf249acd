// Part of the Facebook SDK stand-in (see ../FacebookSdk.kt): a successful login.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
