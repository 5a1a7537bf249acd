package com.ralnetra.accountsdk.exception

import apierror.ApiErrorBody

/**
 * Carries the parsed error body of a failed REST call.
 */
class ApiException(val apiError: ApiErrorBody) : Exception() {
    override fun toString(): String = "ApiException($apiError})"
}
