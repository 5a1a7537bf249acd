/*
 * Exception carrying an API error; toString includes the error's own string.
 */
package com.ralnetra.accountsdk.exception

import apierror.ApiError

class ApiException(val apiError: ApiError) : Exception() {
    override fun toString(): String = "ApiException($apiError})"
}
