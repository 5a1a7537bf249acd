package ui.scroll

import android.os.Build
import android.view.View
import android.widget.ScrollView

fun ScrollView.scrollToDescendantCompatibility(view: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        scrollToDescendant(view)
    } else {
        // scrollToDescendant needs API 29, so post a scroll to the view's bottom instead
        post { scrollToViewBottom(view) }
    }
}

/**
 * Falls back to putting the view's bottom edge at the top of the viewport, with no horizontal
 * offset.
 */
private fun ScrollView.scrollToViewBottom(view: View) {
    scrollTo(0, view.bottom)
}
