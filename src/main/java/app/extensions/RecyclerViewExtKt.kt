/*
 * Smoothly scrolls a RecyclerView to a position, with the caller choosing the target item's
 * vertical alignment.
 */
package app.extensions

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothScrollToPosition(
    position: Int,
    snapPreference: Int = LinearSmoothScroller.SNAP_TO_START
) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return snapPreference
        }
    }
    smoothScroller.targetPosition = position
    // With no layout manager attached, nothing scrolls.
    layoutManager?.startSmoothScroll(smoothScroller)
}
