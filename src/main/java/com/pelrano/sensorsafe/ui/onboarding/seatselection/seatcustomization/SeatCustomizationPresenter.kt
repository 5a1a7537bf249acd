/*
 * The name and image live only in the presenter until Finish. The image is optional and is passed
 * as null when none was picked. The Finish button's enabled state also guards against repeated
 * submits.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.seatcustomization

import android.net.Uri
import app.base.BasePresenter
import app.calrazo.SetMacAddressAction
import app.factories.ProductInfo
import app.presenter.factory.SeatCreator
import image.PickImageDialogFactory
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import javax.inject.Inject

/**
 * Saves the chosen car seat with its name and photo for the chest clip, then registers the clip.
 * Finish is enabled only while the name is not blank.
 */
class SeatCustomizationPresenter @Inject constructor(
    private val seatMacAddress: String,
    private val productInfo: ProductInfo,
    private val imagePickHelper: PickImageDialogFactory,
    private val saveSeatCompletabler: SeatCreator,
    private val registerClipCompletabler: SetMacAddressAction
) : BasePresenter<SeatCustomizationView>() {

    private var name = ""
    private var imageUri: Uri? = null

    override fun attachView(mvpView: SeatCustomizationView) {
        super.attachView(mvpView)
        // Starts disabled because the name starts empty.
        view.setFinishEnabled(false)
    }

    fun onNameChanged(name: String) {
        this.name = name.trim()
        // Input that is only whitespace, such as "  ", trims to empty and keeps Finish off.
        view.setFinishEnabled(this.name.isNotEmpty())
    }

    fun onImageClicked() = view.showImagePicker(imagePickHelper.createDialog())

    fun onImagePicked(uri: Uri) {
        imageUri = uri
        view.showImage(uri)
    }

    fun onFinishClicked() {
        if (name.isEmpty()) return
        // Disabled while the save runs so that a second tap cannot start another save; it is
        // enabled again only on failure.
        view.setFinishEnabled(false)
        // andThen subscribes to the registration only after the seat save completes, so a failed
        // save skips the registration.
        disposables += saveSeatCompletabler.setSeatDetails(imageUri, seatMacAddress, name, productInfo)
            .execute()
            .andThen(registerClipCompletabler.setMacAddress(seatMacAddress).execute())
            .subscribe({ view.navigateToMain() }, {
                Timber.e(it)
                view.setFinishEnabled(true)
            })
    }

    fun onBackClicked() = view.close()
}
