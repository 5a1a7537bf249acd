/*
 * Exposes a read-only ConnectableState for anything holding connection state.
 */
package app.devicestate

interface ConnectionStateHolder {
    val connectable: ConnectableState
}
