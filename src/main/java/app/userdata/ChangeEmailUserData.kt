/*
 * Carries the single new email address for an email change.
 */
package app.userdata

data class ChangeEmailUserData(val newEmail: String)
