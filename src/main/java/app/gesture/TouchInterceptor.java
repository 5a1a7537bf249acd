package app.gesture;

import android.view.MotionEvent;

/**
 * Interface for custom touch interception logic.
 */
public interface TouchInterceptor {
    /**
     * Returning true makes interceptTouch return true; it is skipped when unset.
     */
    boolean shouldIntercept(MotionEvent event);
}
