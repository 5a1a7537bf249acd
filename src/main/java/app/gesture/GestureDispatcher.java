/*
 * Holds at most one handler, listener or interceptor of each kind and forwards input events and
 * selection, long-press, size, value, index and status-error callbacks to whichever one is
 * currently set. Every slot starts null, and a setter replaces the previous occupant, so passing
 * null switches that kind off. Each notify method checks its slot first, so a call with nothing
 * registered is dropped without any effect. The two gesture targets and the error listener are
 * only stored and handed back through getters; no dispatch method here reads them.
 */
package app.gesture;

import android.view.MotionEvent;

import app.event.InputEvent;
import app.input.InputHandler;

/**
 * Centralized dispatcher for input and gesture callbacks.
 */
public class GestureDispatcher {

    private InputHandler inputHandler;
    private GestureTarget primaryTarget;
    private GestureTarget secondaryTarget;
    private ErrorListener errorListener;

    private SelectionListener selectionListener;
    private LongPressListener longPressListener;
    private ValueListener valueListener;
    private SizeListener sizeListener;
    private StatusErrorListener statusErrorListener;
    private IndexListener indexListener;

    /**
     * Consulted by interceptTouch; unlike the other slots, it decides a result instead of just
     * receiving a callback.
     */
    private TouchInterceptor interceptor;

    public void dispatchInput(InputEvent event) {
        if (inputHandler != null) inputHandler.handle(event);
    }

    public void notifySelected(int index) {
        if (selectionListener != null) selectionListener.onSelected(index);
    }

    public void notifyLongPress(MotionEvent event) {
        if (longPressListener != null) longPressListener.onLongPress(event);
    }

    public void notifySizeChanged(int w, int h) {
        if (sizeListener != null) sizeListener.onSizeChanged(w, h);
    }

    /**
     * Returns true only when a status-error listener was present and received the call, so the
     * caller can tell a delivered error from a dropped one. The return value says nothing about
     * what the listener did with it.
     */
    public boolean notifyStatusError(int i, Throwable t) {
        if (statusErrorListener != null) {
            statusErrorListener.onStatusError(i, t);
            return true;
        }
        return false;
    }

    public void notifyValueChanged(int pointerId, float value) {
        if (valueListener != null) valueListener.onValueChanged(pointerId, value);
    }

    public void notifyIndexChanged(int index) {
        if (indexListener != null) indexListener.onIndexChanged(index);
    }

    /**
     * With no interceptor set this yields false, meaning the touch is not intercepted;
     * short-circuit evaluation keeps shouldIntercept from being called on null.
     */
    public boolean interceptTouch(MotionEvent event) {
        return interceptor != null && interceptor.shouldIntercept(event);
    }

    // --- Getters ---

    public GestureTarget getPrimaryTarget() {
        return primaryTarget;
    }

    public GestureTarget getSecondaryTarget() {
        return secondaryTarget;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    // --- Setters ---
    public void setInputHandler(InputHandler inputHandler) {
        this.inputHandler = inputHandler;
    }

    public void setPrimaryTarget(GestureTarget gestureTarget) {
        this.primaryTarget = gestureTarget;
    }

    public void setSecondaryTarget(GestureTarget gestureTarget) {
        this.secondaryTarget = gestureTarget;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setLongPressListener(LongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    public void setSizeListener(SizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public void setStatusErrorListener(StatusErrorListener statusErrorListener) {
        this.statusErrorListener = statusErrorListener;
    }

    public void setValueListener(ValueListener valueListener) {
        this.valueListener = valueListener;
    }

    public void setIndexListener(IndexListener indexListener) {
        this.indexListener = indexListener;
    }

    public void setInterceptor(TouchInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
