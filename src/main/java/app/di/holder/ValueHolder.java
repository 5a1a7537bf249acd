package app.di.holder;

/**
 * Holds a view that can be set and cleared.
 *
 * @param <T> Generic type of the view
 */
public abstract class ValueHolder<T extends MvpView> {

    /**
     * Null means no view is attached; hasValue() depends on that.
     */
    private T value;

    /**
     * Set a value.
     *
     * @param value to set.
     */
    public void setValue(T value) {
        // Passing null here has the same effect as clear().
        this.value = value;
    }

    /**
     * Clear the view.
     */
    public void clear() {
        value = null;
    }

    /**
     * Attach the view; same as setValue.
     *
     * @param view to attach.
     */
    public void attachView(T view) {
        setValue(view);
    }

    /**
     * Detach the view; same as clear.
     */
    public void detachView() {
        clear();
    }

    /**
     * @return the view
     */
    public final T getValue() {
        return value;
    }

    /**
     * @return the view, same as getValue
     */
    public final T getView() {
        return value;
    }

    /**
     * @return whether or not a view is attached
     */
    public final boolean hasValue() {
        return value != null;
    }
}
