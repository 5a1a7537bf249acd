/*
 * Base for tracked events: a required name and optional properties.
 */
package app.tracking2

abstract class TrackedEvent {
    abstract val eventName: String
    open val properties: List<TrackedEventProperty> = emptyList()
}
