/*
 * Wraps a MaterialAlertDialogBuilder: each setter forwards to it and returns this so calls chain,
 * and show() builds the dialog from whatever was set. Only the title is also kept here, because
 * setTitleStyle needs its text after setTitle has run.
 */
package dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Chained builder for the app's simple alert dialogs: title, message, a positive and a dismiss
 * button, shown with show().
 */
class AppDialogBuilder(private val context: Context) {

    private val builder = MaterialAlertDialogBuilder(context)

    private var title: CharSequence? = null

    fun setTitle(@StringRes titleRes: Int): AppDialogBuilder = apply {
        title = context.getText(titleRes)
        // Calling setTitle again after setTitleStyle puts the plain text back, so the style must
        // be applied last.
        builder.setTitle(title)
    }

    fun setMessage(@StringRes messageRes: Int): AppDialogBuilder = apply {
        builder.setMessage(messageRes)
    }

    /**
     * Shows the title set so far in bold; does nothing when no title was set yet.
     */
    fun setTitleStyle(): AppDialogBuilder = apply {
        title?.let {
            val styledTitle = SpannableString(it)
            // The span covers index 0 up to the full length, so every character of the title is
            // bold.
            styledTitle.setSpan(StyleSpan(Typeface.BOLD), 0, styledTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setTitle(styledTitle)
        }
    }

    /**
     * The dialog closes after any click on this button; onClick, when given, runs first.
     */
    fun setPositiveButton(@StringRes textRes: Int, onClick: (() -> Unit)? = null): AppDialogBuilder = apply {
        builder.setPositiveButton(textRes) { _, _ -> onClick?.invoke() }
    }

    /**
     * A button that only closes the dialog.
     */
    fun setDismissButton(@StringRes textRes: Int): AppDialogBuilder = apply {
        builder.setNegativeButton(textRes, null)
    }

    /**
     * Each call creates and shows a new dialog from the current settings; the returned dialog lets
     * the caller dismiss it later.
     */
    fun show(): AlertDialog = builder.show()
}
