/*
 * One key and a nullable value attached to a tracked event.
 */
package app.tracking2

data class TrackedEventProperty(
    val key: String,
    val value: Any?
)
