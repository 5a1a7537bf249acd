/*
 * Wraps DeviceStorage.deleteOtherImages in a Completable that runs the deletion only when
 * subscribed. configure must be called first, because identifier is lateinit and prepare reads
 * both fields only at subscription time.
 */
package app.images

import android.net.Uri
import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject

class DeleteOtherImagesCompletable @Inject constructor(
    private val deviceStorage: DeviceStorage
) : CompletableTask() {

    private var usedImage: Uri? = null
    private lateinit var identifier: String
    fun configure(identifier: String, usedImage: Uri?) = apply {
        this.usedImage = usedImage
        this.identifier = identifier
    }

    // Runs the deletion as an action when subscribed
    override fun prepare(): Completable = Completable.fromAction {
        deviceStorage.deleteOtherImages(identifier, usedImage)
    }
}
