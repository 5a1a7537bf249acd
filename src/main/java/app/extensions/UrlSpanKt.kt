/*
 * Replaces the link spans in a TextView's text so links show without underline, in an optional
 * color. applyUrlSpans also parses the text as HTML, makes links bold and can route clicks to a
 * callback.
 */
package app.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.widget.TextView

fun TextView.applyUrlSpanColor(color: Int? = null) {
    val spannable = SpannableString(text)
    val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in urlSpans) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        // The old span is removed so that only the new span styles this range.
        spannable.removeSpan(span)
        spannable.setSpan(ColoredUrlSpan(span.url, color), start, end, 0)
    }
    text = spannable
}

fun TextView.applyUrlSpans(color: Int? = null, onClick: ((String) -> Unit)? = null) {
    app.links.LinkTouchMovementMethod.install(this)
    movementMethod = app.links.LinkTouchMovementMethod.sharedInstance()
    // toString drops any existing spans, so the text is read as HTML source and its anchor tags
    // become the URLSpans handled below.
    val spannable = SpannableString(text.toString().fromHtml2())
    val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (span in urlSpans) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        val spanToSet = if (onClick == null) {
            ColoredUrlSpan(span.url, color)
        } else {
            ClickableUrlSpan(color, onClick, span.url)
        }
        spannable.setSpan(spanToSet, start, end, 0)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
    }
    text = spannable
}
