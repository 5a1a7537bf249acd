/*
 * Lists the calls TalroZaPresenter makes on its screen: Save button state, seat details and image,
 * online status, product link visibility, and navigation by slug.
 */
package app.talroza

import android.net.Uri
import app.di.holder.MvpView
import com.vansuita.pickimage.dialog.PickImageDialog

/**
 * View contract for the seat customization screen that TalroZaPresenter drives.
 */
interface TalroZaView : MvpView {
    fun enableSave()
    fun disableSave()
    fun showSeatDetails(iconUrl: String?, seatName: String, vendorName: String)
    fun showSeatName(seatName: String)
    fun setCalraZoOnline(isOnline: Boolean)
    fun showPickImageDialog(pickImageDialog: PickImageDialog)
    /**
     * The presenter passes the seat's calraZo mac here, despite the parameter name.
     */
    fun showCalraZoMac(vendorCode: String)
    fun showImage(url: Uri)
    fun openProduct(slug: String)
    fun navigateBack()
    fun openCustomize(slug: String)
    fun openSeatInfo(slug: String)
    fun clearImage()
    fun showImageOptions()
    fun showSaveSuccess()
    fun showManual()
    fun showFaq()
    fun showVideo()
}
