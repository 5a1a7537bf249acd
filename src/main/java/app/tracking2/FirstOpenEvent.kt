/*
 * A tracked event with a fixed name and no properties.
 */
package app.tracking2

class FirstOpenEvent : TrackedEvent() {
    override val eventName = "first open"
}
