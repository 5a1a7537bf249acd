/*
 * Touch helpers added to Screens: tapControl taps without Screens.tap's text check, tapInSight
 * lays out, scrolls and taps, and settle advances the main looper's clock. All touches go through
 * Screens.tapAt, so they reach whatever is drawn on top at that point.
 */
package testsupport

import android.app.Activity
import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertTrue

/**
 * Taps, as [Screens.tap] does, a control whose label is another view: a check box or switch
 * beside its text, or a field that shows only its hint. It must be shown and on screen.
 */
fun Screens.tapControl(activity: Activity, control: View) {
    val root = activity.window.decorView
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    val where = Rect()
    // The view must be shown and have a non-empty visible rectangle; one clipped to nothing fails
    // here rather than tapping elsewhere.
    assertTrue("$control is not on screen", control.isShown && control.getGlobalVisibleRect(where) && where.width() > 0 && where.height() > 0)
    val origin = IntArray(2).also { root.getLocationOnScreen(it) }
    // The centre is moved into root's coordinates by subtracting root's screen position: a centre
    // at (200, 300) with root at (0, 50) is tapped at (200, 250).
    tapAt(root, where.exactCenterX() - origin[0], where.exactCenterY() - origin[1])
}

/** Scrolls [view]'s scrolling parent until the whole view is on screen, as a user's swipe would. */
fun View.scrollIntoView() {
    // The rectangle is in the view's own coordinates, so it covers the whole view; true asks for
    // an immediate scroll with no animation.
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
}

/** Lets a frame lay out [view], scrolls it into sight, as a user's swipe would, then taps it as [Screens.tap] does. */
fun Screens.tapInSight(activity: Activity, view: View) {
    // Layout must have run first, or the view's width and height are still zero and there is
    // nothing to scroll to.
    settle()
    view.scrollIntoView()
    tap(activity, view)
}

/**
 * Lets a short while pass on the main looper's clock, so the frames a shown screen has asked for
 * (layout and drawing after its content changed) come, as they would before a user looks or taps.
 */
fun Screens.settle() {
    // Plain idle() runs only work due now; advancing the clock by 100 ms also runs work posted
    // with a delay, such as the next frames.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
}
