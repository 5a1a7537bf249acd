/*
 * LoginException subtype, constructed only without a message or cause.
 */
package com.ralnetra.accountsdk.exception

class UserNotLoggedInException : LoginException()
