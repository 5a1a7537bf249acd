/*
 * A dialog for picking a year from a number picker that spans the forty years before the current
 * one up to the current year. The Factory stores the start year in the arguments, and
 * onCreateDialog builds, shows and configures the dialog. Confirming passes the picked value to
 * onYearSelected.
 */
package com.pelrano.sensorsafe.ui.common.year

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.pelrano.sensorsafe.ui.common.dialog.BasicDialogFragment
import com.ralnetra.sensorsafe.R
import java.time.LocalDate

class YearPickerDialog : BasicDialogFragment() {

    /**
     * Assigned at the end of onCreateDialog and read only when the positive button is tapped.
     */
    private lateinit var numberPicker: NumberPicker

    var onYearSelected: (Int) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The local picker is declared further down and is not yet in scope here, so this lambda
        // reads the field.
        val dialog = MaterialDialog(requireContext())
            .title(R.string.describe_your_car_year_text)
            .positiveButton(R.string.ok) { onYearSelected(numberPicker.value) }
            .negativeButton(R.string.dismiss)
            .customView(
                R.layout.dialog_year_picker,
                scrollable = false,
            )
        dialog.show()

        val numberPicker = dialog.findViewById<View>(R.id.number_picker) as NumberPicker
        numberPicker.apply {
            minValue = LocalDate.now().year - 40
            maxValue = LocalDate.now().year
            // Create always stores a year, so this sets the picker's starting value.
            arguments?.getInt("year")?.let { value = it }
        }
        this.numberPicker = numberPicker
        return dialog
    }

    fun showIn(fragmentManager: FragmentManager) {
        show(fragmentManager, null)
    }

    companion object Factory {
        fun create(year: Int?) = YearPickerDialog().also { dialog ->
            Bundle().also {
                // A null year falls back to the current year, which is the top of the picker's
                // range.
                it.putInt("year", year ?: LocalDate.now().year)
                dialog.arguments = it
            }
        }
    }
}
