/*
 * Contract for anything that consumes device events one at a time.
 */
package app.projection

import app.action.DeviceEvent as Event

interface EventProjector {

    fun onEvent(event: Event)

}
