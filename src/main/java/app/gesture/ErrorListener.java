package app.gesture;

/**
 * Callback when an error occurs.
 */
public interface ErrorListener {
    /**
     * Obtained through GestureDispatcher.getErrorListener; the dispatcher never calls it itself.
     */
    void onError(Throwable e);
}
