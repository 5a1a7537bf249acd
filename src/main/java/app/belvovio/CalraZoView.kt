/*
 * Declares the callbacks the presenter uses for display, editing prompts, errors and navigation.
 */
package app.belvovio

import android.net.Uri
import app.di.holder.MvpView
import com.vansuita.pickimage.dialog.PickImageDialog

/**
 * Screen contract driven by CalraZoPresenter; each call pushes one piece of clip state or one
 * navigation step, so implementations stay passive.
 */
interface CalraZoView : MvpView {

    fun hideSaveButton()

    fun showSaveButton()

    fun showReconnecting()

    fun navigateBack()

    /**
     * Receives text already formatted by the presenter, not raw seconds.
     */
    fun showCountdown(countdown: String)

    fun showImagePloaceholder()

    fun showChildName(childName: String)

    fun showCarDescription(carDescription: String)

    /**
     * The editing prompts here, `showDescription` and `showEditName` receive the product slug of
     * the current clip.
     */
    fun showPlateNumber(slug: String)

    fun showImagePickDialog(dialog: PickImageDialog)

    fun showImage(image: Uri)

    fun showReady()

    fun showConnected()

    fun showDisconnected()

    fun showDone()

    fun showNextStep()

    fun showCountryCode(countryCode: String)

    fun showFaq()

    fun showVideo()

    fun showDescription(slug: String)

    fun showEditName(slug: String)

    fun showManual()

    fun showError()

    fun showSaved()

    fun hideProgress()

    fun showImageCleared()

    /**
     * Both URLs come pre-selected at 350 width.
     */
    fun showClipDetails(imageUrl: String, name: String, vendorLogoUrl: String)
}
