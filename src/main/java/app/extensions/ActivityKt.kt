/*
 * Asks the system InputMethodManager to hide the soft keyboard, passing the window token of
 * whichever view is found.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Closes the soft keyboard for the focused view, or for the window when nothing has focus.
 */
fun Activity.hideKeyboard() {
    // Views in one window share its token, so the decor view can stand in when nothing has focus;
    // the flag 0 sets no extra hide conditions.
    val windowToken = (currentFocus ?: window.decorView).windowToken
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
