// Part of the Facebook SDK stand-in (see FacebookSdk.kt): the SDK's errors.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)

class FacebookSdkNotInitializedException(message: String?) : FacebookException(message)
