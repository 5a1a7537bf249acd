/*
 * Loads a manual record by id, then shows its PDF from the cache file or downloads it first after
 * a connectivity check. Download progress goes to the view while the file is written. pdfFile and
 * pdfShown are shared with clear, which deletes the cache file unless it was shown. attach must
 * run before anything else, because loading reads the view right away.
 */
package app.manual2

import app.connectivity.ConnectivityObservable
import app.di.holder.ValueHolder
import app.download2.FileDownloadTask
import app.download2.ProgressTrackingTask
import app.storage.CacheFileProvider
import app.storage.FileDeleter
import com.pelrano.sensorsafe.data.model.db.Manual
import di.providers.ManualByIdLoader
import java.io.File
import javax.inject.Inject

class ManualDownloadPresenter @Inject constructor(
    private val getManualByIdInteractor: ManualByIdLoader,
    private val downloadToFileInteractor: FileDownloadTask,
    private val progressOfDownloadInteractor: ProgressTrackingTask,
    private val checkInternetConnectionSingler: ConnectivityObservable,
    private val fileDeleter: FileDeleter,
    private val fileGenerator: CacheFileProvider,
    private val manualId: Int
) : ValueHolder<ManualDownloadView>() {

    /**
     * Cache file target for the current manual; set again on every load.
     */
    private var pdfFile: File? = null

    /**
     * Set only in showDocument; decides whether clear keeps the file.
     */
    private var pdfShown = false

    override fun clear() {
        // A file that was never shown, such as after an interrupted download, is removed.
        if (!pdfShown) fileDeleter.deleteFile(pdfFile)
        getManualByIdInteractor.dispose()
        downloadToFileInteractor.dispose()
        progressOfDownloadInteractor.dispose()
        checkInternetConnectionSingler.dispose()
        getManualByIdInteractor.dispose()
        super.clear()
    }

    fun attach(mvpView: ManualDownloadView) {
        value = mvpView
        loadManual()
    }

    /**
     * Used both for the first load and for retries; a lookup failure shows the download error.
     */
    private fun loadManual() {
        value.showLoading()
        getManualByIdInteractor.setManualId(manualId)
            .executeWithError(::startDownload) { value.showDownloadError() }
    }

    /**
     * When the product has no manual entry, nothing further is called.
     */
    private fun startDownload(manual: Manual) {
        manual.product.manual?.let { file ->
            createPdfFile(manual.product.name)
            // An existing cache file is shown at once without any network check.
            pdfFile?.takeIf { it.exists() }?.also { showDocument() } ?: run { // download only if file does not exist
                checkInternetConnectionSingler.execute {
                    if (it) {
                        // Progress tracking and the file download run as separate tasks on the
                        // same URL.
                        progressOfDownloadInteractor.withUrl(file.url).execute { value.updateProgress(it) }
                        pdfFile?.let { downloadToFileInteractor.withUrlAndFile(file.url, it).execute { showDocument() } }
                    } else {
                        value.showDownloadError()
                    }
                }
            }
        }
    }

    fun retryLoadManual() {
        loadManual()
    }

    /**
     * The file name comes from the product name with a .pdf suffix.
     */
    private fun createPdfFile(name: String) {
        pdfFile = fileGenerator.getCacheFile(name, ".pdf")
    }

    private fun showDocument() {
        pdfShown = true
        value.hideLoading()
        pdfFile?.let { value.showPdf(it) }
    }
}
