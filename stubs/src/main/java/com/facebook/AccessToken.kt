// Part of the Facebook SDK stand-in (see FacebookSdk.kt): a Facebook access token.
package com.facebook

class AccessToken(val token: String)
