/*
 * Reconciles a product's stored video document with a freshly fetched one. update chooses which
 * document to keep and deletes the product's cached .html file whenever the stored copy is dropped
 * or replaced. getVideo returns that choice, and is null before update.
 */
package app.di.data

import app.storage.CacheFileProvider
import app.storage.FileDeleter
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.ProductDocument
import javax.inject.Inject

class VideoUpdater @Inject constructor(
    private val fileDeleter: FileDeleter,
    private val fileGenerator: CacheFileProvider
) {

    private var video: ProductDocument? = null

    private fun deleteHtmlFile(name: String) {
        fileDeleter.deleteFile(
            fileGenerator.getCacheFile(name, ".html")
        )
    }

    fun update(manual: Manual, remoteVideo: ProductDocument?) {
        video = manual.product.video

        if (remoteVideo == null && manual.product.video != null) {
            // remoteVideo is null in this branch, so this clears the stored video.
            video = remoteVideo
            deleteHtmlFile(manual.product.name)
        } else if (remoteVideo != null && manual.product.video == null) {
            video = remoteVideo
        } else if (manual.product.video?.versionHash != remoteVideo?.versionHash) {
            video = remoteVideo
            deleteHtmlFile(manual.product.name)
        }
    }

    fun getVideo(): ProductDocument? {
        return video
    }
}
