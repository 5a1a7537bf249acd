/*
 * Open base for login failures; the message and cause are each optional.
 */
package com.ralnetra.accountsdk.exception

open class LoginException : Exception {
    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
