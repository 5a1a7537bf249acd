/*
 * Combines a structured name with a country string for profile updates.
 */
package app.userdata

data class ChangeUserInfoUserData(val name: ChangeUserInfoName, val country: String)
