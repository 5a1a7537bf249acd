/*
 * Sealed base that pairs each alert category's string key with a title resource id.
 */
package app.alert

sealed class AlertType(val name: String, val titleResId: Int)
