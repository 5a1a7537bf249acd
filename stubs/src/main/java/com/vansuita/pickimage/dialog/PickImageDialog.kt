// A stand-in for the PickImage library's PickImageDialog (com.vansuita.pickimage), which the
// registry does not serve. A dialog listing the setup's sources; camera runs the system
// ACTION_IMAGE_CAPTURE (its thumbnail is saved to the cache folder), gallery runs the system
// ACTION_GET_CONTENT for images; the picked image's Uri is handed to the IPickResult listener.
package com.vansuita.pickimage.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.vansuita.pickimage.bundle.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.enums.EPickType
import com.vansuita.pickimage.listeners.IPickResult
import java.io.File
import java.io.FileOutputStream

class PickImageDialog : DialogFragment() {

    private var setup = PickSetup()
    private var onPickResult: IPickResult? = null

    fun setOnPickResult(listener: IPickResult): PickImageDialog = apply { onPickResult = listener }

    fun show(fragmentManager: FragmentManager): PickImageDialog = apply { show(fragmentManager, TAG) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val types = setup.pickTypes.toList()
        val labels = types.map {
            if (it == EPickType.CAMERA) setup.cameraButtonText else setup.galleryButtonText
        }.toTypedArray()
        // An item starts the picker and leaves this dialog up: the picker's result comes back to
        // this fragment, which then dismisses itself.
        return AlertDialog.Builder(requireContext())
            .setItems(labels, null)
            .setNegativeButton(setup.cancelText) { dialog, _ -> dialog.dismiss() }
            .create()
            .apply { listView.setOnItemClickListener { _, _, which, _ -> launch(types[which]) } }
    }

    private fun launch(type: EPickType) {
        val intent = when (type) {
            EPickType.CAMERA -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            EPickType.GALLERY -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        @Suppress("DEPRECATION")
        startActivityForResult(intent, if (type == EPickType.CAMERA) REQUEST_CAMERA else REQUEST_GALLERY)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val uri = try {
            if (requestCode == REQUEST_CAMERA) saveThumbnail(data) else data?.data
        } catch (e: Exception) {
            // Only logged here; the real dialog still calls the listener, with a PickResult whose
            // error is set.
            Log.w(TAG, "The picked image could not be read", e)
            null
        }
        uri?.let { onPickResult?.onPickResult(PickResult(it)) }
        dismissAllowingStateLoss()
    }

    private fun saveThumbnail(data: Intent?): Uri? {
        @Suppress("DEPRECATION")
        val bitmap = data?.extras?.get("data") as? Bitmap ?: return data?.data
        val file = File(requireContext().cacheDir, "pick_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    companion object {
        private const val TAG = "PickImageDialog"
        private const val REQUEST_CAMERA = 7001
        private const val REQUEST_GALLERY = 7002

        @JvmStatic
        fun build(setup: PickSetup): PickImageDialog = PickImageDialog().apply { this.setup = setup }
    }
}
