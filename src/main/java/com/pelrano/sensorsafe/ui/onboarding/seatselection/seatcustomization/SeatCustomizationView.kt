/*
 * Declares the calls for showing the picked photo, opening the image picker dialog, switching
 * Finish on or off, and leaving the screen forward or back.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.seatcustomization

import android.net.Uri
import app.di.holder.MvpView
import com.vansuita.pickimage.dialog.PickImageDialog

/**
 * Naming a car seat for a chest clip and giving it a photo (the older seat setup flow).
 */
interface SeatCustomizationView : MvpView {

    fun showImage(uri: Uri)

    fun showImagePicker(dialog: PickImageDialog)

    fun setFinishEnabled(enabled: Boolean)

    fun navigateToMain()

    fun close()
}
