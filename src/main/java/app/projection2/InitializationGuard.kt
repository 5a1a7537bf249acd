/*
 * Makes a component take exactly one initialization event before any other device event. It throws
 * InitializationException when initialization is repeated or when another event comes first.
 */
package app.projection2

import app.action.DeviceEvent
import com.pelrano.sensorsafe.ss3.es.projection.projector.InitializationException

class InitializationGuard {
    private var initialized = false

    fun onEvent(event: DeviceEvent) {
        val isEventInitialization = event is DeviceEvent.InitializationEvent
        if (isEventInitialization && initialized) {
            throw InitializationException("Component $this cannot me initialized more than once.")
        } else if (!isEventInitialization && !initialized) {
            throw InitializationException("Component $this has not been initialized.")
        }

        // Only valid events get this far, so the flag is set on the first initialization.
        if (isEventInitialization && !initialized) {
            initialized = true
        }
    }
}
