/*
 * Shows an error alert with a fixed title, the given message and one OK button that dismisses it.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import com.ralnetra.sensorsafe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ErrorDialogHelper @Inject constructor() {

    fun showErrorMessage(context: Context, content: String) {
        MaterialAlertDialogBuilder(context).apply {
            setTitle(R.string.error)
            setMessage(content)
            // Back presses and taps outside do not close the dialog; only OK does.
            setCancelable(false)
            setPositiveButton(R.string.ok) { di, i -> dismissDialog(di, i) }
            show()
        }
    }

    private fun dismissDialog(di: DialogInterface, i: Int) = di.dismiss()

    /**
     * Resolves the string resource and then shows it through the same dialog.
     */
    fun showError(context: Context, resourceId: Int) {
        val resource = context.getString(resourceId)
        showErrorMessage(context, resource)
    }
}
