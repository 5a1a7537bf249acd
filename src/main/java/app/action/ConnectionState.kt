/*
 * Describes a link state: connected, disconnected, reconnecting, user-intended with optional
 * reconnectAt, or error with optional description.
 */
package app.action

import java.time.Instant

sealed class ConnectionState {

    object Connected : ConnectionState()

    data class IntendedByUser(val reconnectAt: Instant? = null) : ConnectionState()

    data class ConnectionError(
        val description: String? = null
    ) : ConnectionState()

    object Disconnected : ConnectionState()

    object Reconnecting : ConnectionState()
}
