/*
 * View helpers that force layout on a whole subtree, fake a tap, and toggle enabled state and
 * visibility.
 */
package app.extensions

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Walks depth-first: each group requests layout before its children do.
 */
fun View.requestLayoutRecursively() {
    this.requestLayout()
    if (this is ViewGroup) this.children.forEach { it.requestLayoutRecursively() }
}

/**
 * Dispatches a DOWN at the view's center, then a CANCEL 250 ms later on the main thread. Ending
 * with CANCEL instead of UP means the view's own touch handling performs no click.
 */
fun View.simulateTapAtCenter() {
    fun fireEvent(action: Int) {
        val time = SystemClock.uptimeMillis()
        val touchEvent = MotionEvent.obtain(
            /* downTime  = */ time,
            /* eventTime = */ time,
            /* action    = */ action,
            /* x         = */ (width / 2).toFloat(),
            /* y         = */ (height / 2).toFloat(),
            /* metaState = */ 0
        )
        dispatchTouchEvent(touchEvent)
    }

    fireEvent(MotionEvent.ACTION_DOWN)
    Handler(Looper.getMainLooper())
        .postDelayed({ fireEvent(MotionEvent.ACTION_CANCEL) }, 250)
}

fun View.disableView() { isEnabled = false }

fun View.enableView() { isEnabled = true }

fun View.hideView() { visibility = View.GONE }

fun View.invisibleView() { visibility = View.INVISIBLE }

fun View.showView() { visibility = View.VISIBLE }

/**
 * false uses GONE, so the view takes no layout space.
 */
fun View.setVisible(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }
