package app.gesture;

/**
 * Callback when a value changes.
 */
public interface ValueListener {
    /**
     * pointerId and value arrive exactly as given to notifyValueChanged.
     */
    void onValueChanged(int pointerId, float value);
}
