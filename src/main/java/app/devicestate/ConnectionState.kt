/*
 * Connection phases; isReady is true only for READY, isConnected for READY or CONNECTED.
 */
package app.devicestate

enum class ConnectionState {
    CONNECTING, CONNECTED, READY, DISCONNECTED;

    fun isReady(): Boolean = READY == this

    val isConnected: Boolean get() = READY == this || CONNECTED == this
}
