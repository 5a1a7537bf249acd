package app.result;

/**
 * Listener interface for state changes in a connection.
 */
public interface StateListener {

    /**
     * Called when a state change occurs.
     *
     * @param oldState The previous state.
     * @param newState The new state.
     */
    void onStateChanged(ConnectionState oldState, ConnectionState newState);
}
