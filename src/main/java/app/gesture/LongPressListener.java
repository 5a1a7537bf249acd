package app.gesture;

import android.view.MotionEvent;

/**
 * Callback when a long press is detected.
 */
public interface LongPressListener {
    /**
     * Receives the dispatcher's MotionEvent object itself, exactly as passed.
     */
    void onLongPress(MotionEvent event);
}
