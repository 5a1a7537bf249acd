/*
 * Reconciles a product's stored manual document with a freshly fetched one. update chooses which
 * document to keep and deletes the product's cached .pdf file whenever the stored copy is dropped
 * or replaced. getManual returns that choice, and is null before update.
 */
package app.di.data

import app.storage.CacheFileProvider
import app.storage.FileDeleter
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.ProductDocument
import javax.inject.Inject

class ManualUpdater @Inject constructor(
    private val fileDeleter: FileDeleter,
    private val fileGenerator: CacheFileProvider
) {

    private var manual: ProductDocument? = null

    private fun deletePdfFile(name: String) {
        fileDeleter.deleteFile(
            fileGenerator.getCacheFile(name, ".pdf")
        )
    }

    fun update(manual: Manual, remoteManual: ProductDocument?) {
        this.manual = manual.product.manual

        if (remoteManual == null && manual.product.manual != null) {
            this.manual = null
            deletePdfFile(manual.product.name)
        } else if (remoteManual != null && manual.product.manual == null) {
            this.manual = remoteManual
        } else if (manual.product.manual?.versionHash != remoteManual?.versionHash) {
            this.manual = remoteManual
            deletePdfFile(manual.product.name)
        }
    }

    fun getManual(): ProductDocument? {
        return manual
    }
}
