/*
 * Reads the clipboard's current primary clip as text.
 */
package clipboard

import android.content.ClipboardManager
import android.content.Context

import javax.inject.Inject

class ClipboardReader @Inject constructor(private val context: Context) {
    fun readClipboardText(): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Without a primary clip there is nothing to read, so null is returned before the clip is
        // touched.
        if (!clipboard.hasPrimaryClip()) {
            return null
        }

        val clip = clipboard.primaryClip
        // Only the first item is read; coerceToText turns non-text items such as URIs into text.
        val clipText = clip?.getItemAt(0)?.coerceToText(context)

        return clipText.toString()
    }
}
