/*
 * Reconciles a product's stored FAQ document with a freshly fetched one. update chooses which
 * document to keep and deletes the product's cached .html file whenever the stored copy is dropped
 * or replaced. getFaq returns that choice.
 */
package app.di.data

import app.storage.CacheFileProvider
import app.storage.FileDeleter
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.response.ProductDocument
import javax.inject.Inject

class FaqUpdater @Inject constructor(
    private val fileDeleter: FileDeleter,
    private val fileGenerator: CacheFileProvider
) {

    private var faq: ProductDocument? = null

    private fun deleteHtmlFile(name: String) {
        fileDeleter.deleteFile(
            fileGenerator.getCacheFile(name, ".html")
        )
    }

    fun update(manual: Manual, remoteFaq: ProductDocument?) {
        faq = manual.product.faq

        if (remoteFaq == null && manual.product.faq != null) {
            faq = null
            deleteHtmlFile(manual.product.name)
        } else if (remoteFaq != null && manual.product.faq == null) {
            faq = remoteFaq
        } else if (manual.product.faq?.versionHash != remoteFaq?.versionHash) {
            faq = remoteFaq
            deleteHtmlFile(manual.product.name)
        }
    }

    fun getFaq(): ProductDocument? {
        return faq
    }
}
