package app.cancel;

/**
 * Interface for objects that can be canceled.
 */
public interface Cancelable {
    /**
     * Cancels this operation.
     */
    void cancel();
    /**
     * Reports whether cancel has been called on this object.
     */
    boolean isCanceled();
}
