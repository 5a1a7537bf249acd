/*
 * Builds a Material alert dialog from values a DialogSpec put into the fragment arguments, and
 * turns every way of closing it into one negative callback. newInstance copies the spec into a
 * Bundle and onCreateDialog reads it back. The listener is held only in a field, so setListener
 * has to be called on each instance before it is shown. closeReported is shared by every close
 * path, so onNegativeClick fires at most once per instance.
 */
package com.pelrano.sensorsafe.ui.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import alerts.AlertDialogs.DialogSpec
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * An alert dialog built from a [DialogSpec]: icon, title, description and up to two buttons.
 *
 * The listener hears [DialogActionListener.onPositiveClick] when the positive button is pressed
 * and [DialogActionListener.onNegativeClick] once when the dialog goes away in any way (either
 * button, back or a tap outside): the in-car alert specs put "Dismiss" in the positive slot and
 * their acknowledge action in the negative function, so closing the dialog always acknowledges
 * the alert. Subclasses (YearPickerDialog) build their own dialog in onCreateDialog.
 */
open class BasicDialogFragment : DialogFragment() {

    interface DialogActionListener {
        fun onPositiveClick()

        fun onNegativeClick()
    }

    /**
     * Null until setListener is called; every callback uses a safe call, so without a listener
     * clicks and closes are silently dropped.
     */
    private var listener: DialogActionListener? = null
    private var closeReported = false

    fun setListener(listener: DialogActionListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_DESCRIPTION))
        // getInt returns 0 when the key is missing, and 0 is treated as no icon.
        val image = args.getInt(ARG_IMAGE)
        if (image != 0) {
            builder.setIcon(image)
        }
        // A null label leaves that button out, so a spec with only a positive label shows a single
        // button.
        args.getString(ARG_POSITIVE)?.let { text ->
            builder.setPositiveButton(text) { _, _ -> listener?.onPositiveClick() }
        }
        // The empty handler relies on the button dismissing the dialog; onDismiss then reports the
        // negative action.
        args.getString(ARG_NEGATIVE)?.let { text ->
            builder.setNegativeButton(text) { _, _ -> }
        }
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        reportClose()
    }

    private fun reportClose() {
        // A dismiss after a cancel (or a second dismiss on rotation) is reported only once.
        if (!closeReported) {
            closeReported = true
            listener?.onNegativeClick()
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_IMAGE = "image"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"

        /**
         * The icon id, title, description and labels travel in the arguments Bundle, which the
         * framework keeps with the fragment; the listener is not part of it.
         */
        fun newInstance(dialogSpec: DialogSpec): BasicDialogFragment =
            BasicDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, dialogSpec.title)
                    putString(ARG_DESCRIPTION, dialogSpec.description)
                    putInt(ARG_IMAGE, dialogSpec.image)
                    putString(ARG_POSITIVE, dialogSpec.positive)
                    putString(ARG_NEGATIVE, dialogSpec.negative)
                }
            }
    }
}
