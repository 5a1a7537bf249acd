/*
 * All link handling is LinkTouchMovementMethod's; @JvmStatic lets Java call
 * HtmlLinks.enable(textView) directly.
 */
package links

import android.widget.TextView
import app.links.LinkTouchMovementMethod

/**
 * Makes the links already present in a TextView's (HTML-converted) text clickable, using the app's
 * link movement method.
 */
object HtmlLinks {
    @JvmStatic
    fun enable(textView: TextView) {
        LinkTouchMovementMethod.install(textView)
    }
}
