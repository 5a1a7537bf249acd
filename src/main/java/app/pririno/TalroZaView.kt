/*
 * Display operations the presenter calls for the seat customisation screen: image picking, name
 * and country code display, SS2-only fields, and save feedback.
 */
package app.pririno

import android.net.Uri
import app.di.holder.MvpView
import com.vansuita.pickimage.dialog.PickImageDialog

interface TalroZaView : MvpView {
    fun showImagePickerDialog(dialog: PickImageDialog)
    fun showRemoveImageOption()
    fun showDefaultImage()
    fun showDeviceName(deviceName: String)
    fun showSs2Fields()
    fun showImage(uri: Uri)
    fun setSaveEnabled(enabled: Boolean)
    fun setCountryCode(code: String)
    fun showSaveSuccess()
}
