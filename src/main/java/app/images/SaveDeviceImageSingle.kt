/*
 * Wraps DeviceStorage.saveImage in a Single that emits the stored thumbnail's Uri.
 * withSourceAndIdentifier must run before subscription, because both lateinit fields are read only
 * inside the callable.
 */
package app.images

import android.net.Uri
import app.task.SingleTask
import io.reactivex.Single
import javax.inject.Inject

class SaveDeviceImageSingle @Inject constructor(
    private val deviceStorage: DeviceStorage
) : SingleTask<Uri>() {

    lateinit var sourceUri: Uri
    lateinit var identifier: String
    fun withSourceAndIdentifier(sourceUri: Uri, identifier: String) = apply {
        this.sourceUri = sourceUri
        this.identifier = identifier
    }

    // Saves the image when subscribed and emits the saved file's Uri
    override fun prepare(): Single<Uri> = Single.fromCallable { deviceStorage.saveImage(identifier, sourceUri) }
}
