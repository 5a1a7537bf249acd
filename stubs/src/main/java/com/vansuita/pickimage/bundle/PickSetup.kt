// A stand-in for the PickImage library's PickSetup (com.vansuita.pickimage), which the registry
// does not serve: the picker's sources, labels and colours, with only the setters the app calls.
package com.vansuita.pickimage.bundle

import android.graphics.Color
import com.vansuita.pickimage.enums.EPickType

/**
 * Each setter stores its value and returns this object, so calls chain; anything not set keeps the
 * default declared here.
 */
class PickSetup {
    var isSystemDialog = false; private set
    var pickTypes: Array<out EPickType> = arrayOf(EPickType.CAMERA, EPickType.GALLERY); private set
    var cancelText: String = "Cancel"; private set
    var cameraButtonText: String = "Camera"; private set
    var galleryButtonText: String = "Gallery"; private set
    var backgroundColor: Int = Color.WHITE; private set
    var titleColor: Int = Color.DKGRAY; private set
    var buttonTextColor: Int = Color.BLACK; private set
    var cancelTextColor: Int = Color.RED; private set
    var progressTextColor: Int = Color.BLACK; private set

    fun setSystemDialog(systemDialog: Boolean) = apply { isSystemDialog = systemDialog }
    fun setPickTypes(vararg types: EPickType) = apply { pickTypes = types }
    fun setCancelText(text: String) = apply { cancelText = text }
    fun setCameraButtonText(text: String) = apply { cameraButtonText = text }
    fun setGalleryButtonText(text: String) = apply { galleryButtonText = text }
    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
    fun setTitleColor(color: Int) = apply { titleColor = color }
    fun setButtonTextColor(color: Int) = apply { buttonTextColor = color }
    fun setCancelTextColor(color: Int) = apply { cancelTextColor = color }
    fun setProgressTextColor(color: Int) = apply { progressTextColor = color }
}
