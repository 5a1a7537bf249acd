/*
 * Holds the email and password pair for email-based authentication.
 */
package app.userdata

data class AuthEmailUserData (val email: String, val password: String)
