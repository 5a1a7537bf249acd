/*
 * Wraps a single email address for an existence check.
 */
package app.userdata

data class EmailExistsUserData(val email: String)
