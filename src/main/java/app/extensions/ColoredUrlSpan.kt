/*
 * Draws a link with no underline, in the given color when it is not null and otherwise in the
 * default link color.
 */
package app.extensions

import android.text.TextPaint
import android.text.style.URLSpan

open class ColoredUrlSpan(url: String, private val color: Int?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        color?.run { ds.color = this }
    }

}
