/*
 * Screenshot and touch helpers for Robolectric screens. Each public step first idles the main
 * looper, so posted layout and click work has run before a window is drawn or touched. tapAt idles
 * again after the touch, so the tap's effects are in place for the next line.
 */
package testsupport

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What a user sees and touches (tests run with `@GraphicsMode(NATIVE)`): [shot] saves a window as
 * target/screens/NAME.png; [tap] touches the centre of a view through its window, so the touch
 * lands on whatever is drawn on top at that point, as a finger's would.
 */
object Screens {
    fun shot(activity: Activity, name: String): File = shot(activity.window.decorView, name)

    fun shot(root: View, name: String): File {
        idle()
        // createBitmap rejects zero sizes, so a window not yet laid out gives a 1x1 image instead
        // of an exception.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/screens/$name.png").apply {
            // target/screens may not exist yet, so mkdirs creates it.
            parentFile!!.mkdirs()
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Taps the centre of [view] through the window of [root]; fails unless the view is shown, on screen and, for a text or button, labelled. */
    fun tap(root: View, view: View) {
        idle()
        val where = Rect()
        assertTrue("$view is not on screen", view.isShown && view.getGlobalVisibleRect(where) && where.width() > 0 && where.height() > 0)
        // Button extends TextView, so an unlabelled button fails here too.
        if (view is TextView) assertTrue("$view has no text", view.text.isNotBlank())
        val origin = IntArray(2).also { root.getLocationOnScreen(it) }
        tapAt(root, where.exactCenterX() - origin[0], where.exactCenterY() - origin[1])
    }

    fun tap(activity: Activity, view: View) = tap(activity.window.decorView, view)

    fun tapAt(root: View, x: Float, y: Float) {
        // Both events share this down time, so they form one press.
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            // Returns the event to MotionEvent's pool once it has been dispatched.
            event.recycle()
        }
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
