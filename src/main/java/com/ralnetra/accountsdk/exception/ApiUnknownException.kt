/*
 * Exception with no message, cause or other data.
 */
package com.ralnetra.accountsdk.exception

class ApiUnknownException : Exception()
