/*
 * Wraps the email address a forgot-password request is sent for.
 */
package app.userdata

data class ForgotPasswordUserData(val email: String)
