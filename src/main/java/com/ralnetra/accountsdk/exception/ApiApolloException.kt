/*
 * Exception wrapping an optional Apollo error; as a data class, equality compares that error.
 */
package com.ralnetra.accountsdk.exception

import apierror.ApiApolloError

data class ApiApolloException(val error: ApiApolloError?) : Exception()
