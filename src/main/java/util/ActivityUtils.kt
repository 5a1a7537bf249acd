/*
 * Both helpers act on the view that holds focus; endFormInput calls hideKeyboard first and then
 * drops that focus.
 */
package util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Keyboard helpers for the form screens (profile, sign-up).
 */
object ActivityUtils {

    /** Hides the soft keyboard shown for the screen's focused field, if any. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available for the hide call.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard even when it was opened explicitly, not only when shown
        // implicitly.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Ends the text input of a submitted form: the keyboard is hidden and the focused field
     * loses focus. The screen itself stays open for the submit's result.
     */
    @JvmStatic
    fun endFormInput(activity: Activity) {
        hideKeyboard(activity)
        activity.currentFocus?.clearFocus()
    }
}
