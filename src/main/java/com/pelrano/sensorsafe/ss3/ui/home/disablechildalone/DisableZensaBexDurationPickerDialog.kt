/*
 * Offers a fixed choice of 2, 5 or 10 minutes as Duration values in a selection dialog. Unlike
 * dialogs fed through arguments, the options are set when the object is constructed, so the
 * factory only has to instantiate it. The picked Duration is kept in selectedDuration by
 * applySelection and returned by getSelectedItem.
 */
package com.pelrano.sensorsafe.ss3.ui.home.disablechildalone

import com.pelrano.sensorsafe.ss3.ui.dialog.CustomSelectionDialog
import com.ralnetra.sensorsafe.R

import selection.SelectionAdapter.SelectionItem

import java.time.Duration

class DisableZensaBexDurationPickerDialog : CustomSelectionDialog<Duration>() {

    private val titleRes = R.string.child_alone_disable_duration_picker_title
    private val subtitleRes = R.string.child_alone_disable_duration_picker_subtitle
    private val okButtonRes = R.string.ok

    private var selectedDuration: Duration? = null

    /**
     * Each option pairs a label resource with the Duration it stands for. Nothing in this class
     * reassigns the list, so getItems always returns these three options.
     */
    private var items: List<SelectionItem<Duration>>? = listOf(
        SelectionItem(
            labelResId = R.string.child_alone_disable_option_2_minutes_title,
            value = Duration.ofMinutes(2),
        ),
        SelectionItem(
            labelResId = R.string.child_alone_disable_option_5_minutes_title,
            value = Duration.ofMinutes(5),
        ),
        SelectionItem(
            labelResId = R.string.child_alone_disable_option_10_minutes_title,
            value = Duration.ofMinutes(10),
        ),
    )

    /**
     * The subtitle string is supplied for the cancel text slot.
     */
    override fun getCancelTextRes(): Int = subtitleRes

    override fun getConfirmTextRes(): Int = okButtonRes

    override fun getTitleRes(): Int = titleRes

    override fun getItems(): List<SelectionItem<Duration>> = items ?: emptyList()

    /**
     * Null until a duration has been applied.
     */
    override fun getSelectedItem(): Duration? {
        return selectedDuration
    }

    override fun applySelection(selectedOption: Duration) {
        selectedDuration = selectedOption
    }

    companion object Factory {
        fun create(): DisableZensaBexDurationPickerDialog =
            DisableZensaBexDurationPickerDialog()
    }
}
