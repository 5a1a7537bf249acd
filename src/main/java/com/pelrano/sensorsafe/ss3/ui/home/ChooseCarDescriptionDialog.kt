/*
 * Builds a single-choice dialog over car description strings. The factory packs the descriptions
 * into the fragment arguments under "car_list", and onCreateDialog turns them into selection items
 * before the base dialog is created. The chosen string is stored by applySelection and read back
 * through getSelectedItem.
 */
package com.pelrano.sensorsafe.ss3.ui.home

import android.app.Dialog
import android.os.Bundle

import com.pelrano.sensorsafe.ss3.ui.dialog.CustomSelectionDialog
import com.ralnetra.sensorsafe.R

import selection.SelectionAdapter.SelectionItem

class ChooseCarDescriptionDialog : CustomSelectionDialog<String>() {

    // Items built from the car descriptions passed in the arguments
    private var items: List<SelectionItem<String>>? = null

    // Track the selected description
    private var selectedDescription: String? = null

    private val titleRes = R.string.choose_car_description_dialog_title
    private val instructionRes = R.string.choose_car_description_dialog_instruction
    private val okButtonRes = R.string.ok

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must run before super.onCreateDialog so the items are in place when the base dialog
        // is built. If the arguments or "car_list" are missing, the safe call yields null, also
        // still runs, and getItems then returns an empty list.
        arguments?.getStringArrayList("car_list")?.map { description ->
            SelectionItem(value = description)
        }.also {
            setItems(it)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    fun setItems(
        newItems: List<SelectionItem<String>>?,
    ) {
        items = newItems
    }

    /**
     * The instruction string is supplied for the cancel text slot.
     */
    override fun getCancelTextRes(): Int = instructionRes

    override fun getConfirmTextRes(): Int = okButtonRes

    override fun getTitleRes(): Int = titleRes

    override fun getItems(): List<SelectionItem<String>> = items ?: emptyList()

    /**
     * Stays null until applySelection has been called.
     */
    override fun getSelectedItem(): String? {
        return selectedDescription
    }

    override fun applySelection(selectedOption: String) {
        selectedDescription = selectedOption
    }

    companion object Factory {
        /**
         * The key "car_list" must match the one read in onCreateDialog. The list is copied into an
         * ArrayList because the Bundle accepts only that type, and null entries are copied as they
         * are.
         */
        fun create(carDescriptions: List<String?>): ChooseCarDescriptionDialog {
            val fragment = ChooseCarDescriptionDialog()
            val bundle = Bundle()
            val carDescriptionsArrayList = ArrayList(carDescriptions)
            bundle.putStringArrayList("car_list", carDescriptionsArrayList)
            fragment.arguments = bundle
            return fragment
        }
    }
}
