/*
 * Downloads one URL into a given file as a Completable use case. When the download completes, it
 * removes the progress listener registered for that URL. withUrlAndFile must be called before the
 * observable is subscribed.
 */
package app.download2

import app.download.FileDownloader
import app.progress.ProgressListenerRegistry
import app.rx.BaseObservableUseCase
import io.reactivex.Completable
import java.io.File
import javax.inject.Inject

/**
 * Use case to download a file from [url] and store it to [file].
 */
class FileDownloadTask @Inject constructor(
        private val downloaderWithProgress: FileDownloader,
        private val progressListenerProvider: ProgressListenerRegistry
) : BaseObservableUseCase() {

    /**
     * Both fields are read only when the Completable is subscribed, and unset values throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var url: String
    private lateinit var file: File

    /**
     * fromCallable runs the download on each subscription. Listener removal happens only on
     * completion, not when the download errors.
     */
    override fun buildObservable2(): Completable {
        return Completable
            .fromCallable { downloadFile() }
            .doOnComplete { removeProgressListener() }
    }

    fun withUrlAndFile(url: String, file: File): FileDownloadTask {
        this.url = url; this.file = file
        return this
    }

    private fun downloadFile() {
        downloaderWithProgress.download(url, file)
    }

    private fun FileDownloadTask.removeProgressListener() {
        progressListenerProvider.remove(url)
    }
}
