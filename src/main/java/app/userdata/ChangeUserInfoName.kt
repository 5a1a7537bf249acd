/*
 * Given, family and optional middle name; middle defaults to null.
 */
package app.userdata

data class ChangeUserInfoName(val given: String, val family: String, val middle: String? = null)
