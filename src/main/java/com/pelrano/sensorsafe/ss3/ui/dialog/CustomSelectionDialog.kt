/*
 * An abstract dialog that lists choices and reports the user's pick to a listener. Subclasses
 * supply the text resources and the items, and they keep the selection themselves through
 * getSelectedItem and applySelection. The adapter calls onSelected when a row is picked, which
 * stores the value and enables the confirm button only while getSelectedItem is non-null. Confirm
 * and cancel taps go to the listener; dismissing the dialog is left to that listener or to the
 * dialog's own cancel behaviour.
 */
package com.pelrano.sensorsafe.ss3.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CustomSelectionDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import selection.SelectionAdapter

abstract class CustomSelectionDialog<T> : DialogFragment(), SelectionAdapter.Callback<T> {
    interface SelectionListener<T> {
        fun onConfirm(item: T)
        fun onCancel()
    }

    private var adapter: SelectionAdapter<T>? = null
    /**
     * setListener must be called before either button is tapped, or reading this lateinit property
     * throws.
     */
    private lateinit var listener: SelectionListener<in T>

    private var confirmButton: TextView? = null

    abstract fun getTitleRes(): Int
    abstract fun getConfirmTextRes(): Int
    abstract fun getCancelTextRes(): Int
    abstract fun getItems(): List<SelectionAdapter.SelectionItem<T>>
    abstract fun getSelectedItem(): T?
    abstract fun applySelection(item: T)

    fun setListener(listener: SelectionListener<in T>) {
        this.listener = listener
    }

    fun showIn(fragmentManager: FragmentManager) {
        show(fragmentManager, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val binding = CustomSelectionDialogBinding.inflate(layoutInflater, null, false)
        builder.setView(binding.root)

        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.titleText.text = resources.getText(getTitleRes())
        binding.infoText.text = resources.getText(getCancelTextRes())

        val confirmButton = binding.confirmButton
        confirmButton.text = confirmButton.resources.getText(getConfirmTextRes())
        confirmButton.setOnClickListener { onConfirmClick(it) }
        // Confirm stays disabled even if the subclass already has a selection, until the first
        // onSelected call re-checks it.
        confirmButton.isEnabled = false
        this.confirmButton = confirmButton

        val recycler = binding.recycler
        adapter = SelectionAdapter(this)
        recycler.setHasFixedSize(true)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter

        adapter?.submitList(getItems())

        builder.setCancelable(true)
        return builder.create()
    }

    private fun onConfirmClick(view: View) {
        // When nothing is selected, the tap does nothing and the dialog stays open.
        getSelectedItem()?.let { listener.onConfirm(it) }
    }

    private fun onCancelClick(view: View) {
        listener.onCancel()
    }

    /**
     * A null value leaves the stored selection as it was, but the button state is still recomputed
     * from getSelectedItem.
     */
    override fun onSelected(value: T?) {
        value?.let { applySelection(it) }
        confirmButton?.isEnabled = getSelectedItem() != null
    }
}
