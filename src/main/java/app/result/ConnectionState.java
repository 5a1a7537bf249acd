/*
 * Lifecycle states of a connection, from disconnected through active to stopped.
 */
package app.result;

public enum ConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED, ACTIVE, STOPPING, STOPPED
}
