package app.text2

import android.text.TextWatcher

// Empty defaults so implementers only need to provide afterTextChanged
interface TextWatcherListener : TextWatcher {
    /**
     * No-op so implementers that only react to the final text can skip this callback.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
