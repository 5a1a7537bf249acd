package app.extensions

import android.text.TextWatcher
import android.widget.EditText
import kotlin.math.min

/** Sets text in EditText without notifying the watcher and restores cursor position */
fun EditText.setTextPreservingCursor(text: String, textWatcher: TextWatcher) {
    // Detaching the watcher stops this setText from re-entering it.
    removeTextChangedListener(textWatcher)

    val cursorPos = selectionStart
    val selectionStart = selectionStart
    this.setText(text)
    // Both ends are clamped to the new length, because a shorter text would otherwise throw.
    this.setSelection(min(cursorPos, text.length), min(selectionStart, text.length))

    addTextChangedListener(textWatcher)
}
