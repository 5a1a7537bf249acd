/*
 * A colored link span whose click hands its URL to a callback instead of opening it.
 */
package app.extensions

import android.view.View

class ClickableUrlSpan(
    color: Int?,
    private val onUrlClick: (String) -> Unit,
    url: String,
) : ColoredUrlSpan(url, color) {
    override fun onClick(widget: View) {
        this@ClickableUrlSpan.onUrlClick(this.url)
    }
}
