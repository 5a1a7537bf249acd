/*
 * Three-way connectable flag that ConnectionStateHolder exposes, with UNKNOWN as its third value.
 */
package app.devicestate

enum class ConnectableState {
    UNKNOWN, CONNECTABLE, NOT_CONNECTABLE
}
