/*
 * LoginException subtype with the same three constructors, so message and cause stay optional.
 */
package com.ralnetra.accountsdk.exception

class LoginFailedException : LoginException {
    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
