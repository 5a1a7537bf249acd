// Part of the Facebook SDK stand-in (see FacebookSdk.kt): how a login reports its outcome.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}
