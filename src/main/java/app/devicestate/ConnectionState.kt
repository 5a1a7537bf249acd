package app.devicestate

enum class ConnectionState {
    CONNECTING, CONNECTED, READY, DISCONNECTED;

    fun isReady(): Boolean = READY == this

    /**
     * CONNECTING and DISCONNECTED both count as not connected.
     */
    fun isConnectedOrReady(): Boolean = READY == this || CONNECTED == this
}
