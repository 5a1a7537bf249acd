/*
 * Pairs the current and new password for a password change.
 */
package app.userdata

data class ChangePasswordUserData(val oldPassword: String, val newPassword: String)
