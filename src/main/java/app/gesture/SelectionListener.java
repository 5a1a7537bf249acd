package app.gesture;

/**
 * Callback when a selection is made.
 */
public interface SelectionListener {
    /**
     * Receives the index from notifySelected unchanged, with no range check.
     */
    void onSelected(int index);
}
