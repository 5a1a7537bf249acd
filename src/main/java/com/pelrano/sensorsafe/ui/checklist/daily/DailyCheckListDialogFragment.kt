/*
 * Builds a dialog with three numbered daily-check descriptions and a checkbox. The checkbox
 * listener keeps `checked` up to date, and the confirm button passes that value to `onConfirm`.
 * Callers get an instance from `create`, assign `onConfirm`, then call `showDialog`.
 */
package com.pelrano.sensorsafe.ui.checklist.daily

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralnetra.sensorsafe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.DailyCheckListBinding

class DailyCheckListDialogFragment : DialogFragment() {

    /**
     * Starts false, so confirming without touching the checkbox reports false.
     */
    private var checked: Boolean = false
    /**
     * The default does nothing, so the caller must assign this before the user confirms.
     */
    var onConfirm: (Boolean) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DailyCheckListBinding.inflate(layoutInflater, null, false)
        // trimIndent strips the shared indentation and the blank first and last lines, which
        // leaves three lines numbered 1 to 3.
        binding.descriptionText.text = (
            """
              1. ${getString(R.string.daily_check_alert_first_description)} 
              2. ${getString(R.string.daily_check_alert_second_description)} 
              3. ${getString(R.string.daily_check_alert_third_description)}
        """
            ).trimIndent()
        // Without this listener `checked` would stay false whatever the user ticks.
        binding.checkbox.setOnCheckedChangeListener(::onCheckedChanged)
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setCancelable(false)
            .setPositiveButton(R.string.confirm, ::onConfirmClicked)
            .create()
    }

    private fun onConfirmClicked(dialog: DialogInterface?, which: Int) {
        // Reports the state at the moment of the click, not when the dialog was opened.
        onConfirm(checked)
    }

    private fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        checked = isChecked
    }

    fun showDialog(manager: FragmentManager) {
        show(manager, "daily_checklist_tag")
    }

    companion object {
        fun create() = DailyCheckListDialogFragment()
    }
}
