/*
 * Bottom sheet with delete and change options. `onCreateView` inflates the layout, the binding
 * delegate binds that view, and `onViewCreated` wires the clicks. Each click runs its callback and
 * then dismisses the sheet.
 */
package com.pelrano.sensorsafe.ui.chestclipdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.ralnetra.sensorsafe.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.ChangePhotoDialogBinding
import app.fragmentbinding.viewBinding

class ChangePhotoDialog : BottomSheetDialogFragment() {
    private val binding: ChangePhotoDialogBinding by viewBinding(ChangePhotoDialogBinding::bind)

    /**
     * Triggered by the delete text. The default does nothing until the caller assigns it.
     */
    var onPrimaryAction: () -> Unit = {}
    /**
     * Triggered by the change text.
     */
    var onSecondaryAction: () -> Unit = {}

    private fun onPrimaryClicked(view: View) {
        // The callback runs before dismiss, while the fragment is still attached.
        onPrimaryAction()
        dismiss()
    }

    private fun onSecondaryClicked(view: View) {
        onSecondaryAction()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Wired here rather than in `onCreateView` because the binding needs the view that
        // `onCreateView` has just returned.
        binding.deleteText.setOnClickListener(::onPrimaryClicked)
        binding.changeText.setOnClickListener(::onSecondaryClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_change_photo, container, false)
    }

    fun showChangePhoto(fragmentManager: FragmentManager) {
        super.show(fragmentManager, "change_photo_tag")
    }

    companion object {
        fun create() = ChangePhotoDialog()
    }
}
