package image

import com.ralnetra.sensorsafe.R
import com.vansuita.pickimage.dialog.PickImageDialog
import of.PickSetup
import res.ResourceProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PickImageDialogFactory @Inject constructor(
    private val resources: ResourceProvider
) {
    private fun buildPickSetup(): PickSetup {
        // Builds the picker with Camera and Gallery as its two sources, with labels and colours
        // taken from app resources.
        return PickSetup()
            .T(false)
            .Q(pf.a_2.CAMERA, pf.a_2.GALLERY)
            .H(resources.getString(R.string.cancel_dialog))
            .D(resources.getString(R.string.pickimage_camera))
            .L(resources.getString(R.string.pickimage_gallery))
            .A(resources.getColor(R.color.surface))
            .V(resources.getColor(R.color.on_surface_variant))
            .C(resources.getColor(R.color.on_surface))
            .I(resources.getColor(R.color.error))
            .S(resources.getColor(R.color.on_surface))
    }

    /**
     * Each call returns a new dialog from a fresh setup.
     */
    fun createDialog(): PickImageDialog {
        return PickImageDialog.D4(buildPickSetup())
    }
}
