package app.target;

/**
 * Callback for receiving the target's size when it's available.
 */
public interface SizeCallback {
    /**
     * Receives the target's measured width and height in pixels once known.
     */
    void onSizeReady(int width, int height);
}
