package app.images

import android.net.Uri
import app.task.SingleTask
import cg.a0_2
import javax.inject.Inject

class SaveDeviceImageSingle @Inject constructor(
    private val deviceStorage: DeviceStorage
) : SingleTask<Uri>() {

    lateinit var sourceUri: Uri
    lateinit var identifier: String
    /**
     * Both values must be set before prepare, since the lateinit fields throw when unset.
     */
    fun withSourceAndIdentifier(sourceUri: Uri, identifier: String) = apply {
        this.sourceUri = sourceUri
        this.identifier = identifier
    }

    // Saves the image when subscribed and emits the saved file's Uri
    override fun prepare(): a0_2<Uri> = a0_2.z { deviceStorage.saveImage(identifier, sourceUri) }
}
