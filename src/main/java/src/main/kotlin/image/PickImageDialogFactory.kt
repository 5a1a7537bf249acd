/*
 * Builds the image-picker dialog, which offers camera and gallery in the library's own dialog
 * rather than the system one, with button texts and colours taken from app resources.
 */
package image

import com.ralnetra.sensorsafe.R
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.bundle.PickSetup
import resources.ResourceProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PickImageDialogFactory @Inject constructor(
    private val resources: ResourceProvider
) {
    /**
     * Resources are read each time a setup is built, so every dialog gets the current strings and
     * colours.
     */
    private fun buildPickSetup(): PickSetup {
        return PickSetup()
            .setSystemDialog(false)
            .setPickTypes(com.vansuita.pickimage.enums.EPickType.CAMERA, com.vansuita.pickimage.enums.EPickType.GALLERY)
            .setCancelText(resources.getString(R.string.cancel_dialog))
            .setCameraButtonText(resources.getString(R.string.pickimage_camera))
            .setGalleryButtonText(resources.getString(R.string.pickimage_gallery))
            .setBackgroundColor(resources.getColor(R.color.surface))
            .setTitleColor(resources.getColor(R.color.on_surface_variant))
            .setButtonTextColor(resources.getColor(R.color.on_surface))
            .setCancelTextColor(resources.getColor(R.color.error))
            .setProgressTextColor(resources.getColor(R.color.on_surface))
    }

    /**
     * Each call builds a dialog from a newly made setup.
     */
    fun createDialog(): PickImageDialog {
        return PickImageDialog.build(buildPickSetup())
    }
}
