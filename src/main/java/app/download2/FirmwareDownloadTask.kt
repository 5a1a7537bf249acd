/*
 * Downloads firmware from a URL into a fixed file in the app's files directory and emits that
 * file. After success, it removes the URL's progress listener. withUrl must be called before
 * subscribing.
 */
package app.download2

import android.content.Context
import app.download.FileDownloader
import app.progress.ProgressListenerRegistry
import app.task.SingleTask
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class FirmwareDownloadTask @Inject constructor(
        private val context: Context,
        private val downloaderWithProgress: FileDownloader,
        private val progressListenerProvider: ProgressListenerRegistry
) : SingleTask<File>() {

    /**
     * Also the key used to remove the progress listener.
     */
    lateinit var url: String

    fun withUrl(url: String): FirmwareDownloadTask {
        this.url = url
        return this
    }

    override fun prepare(): Single<File> {
        return Single
            .fromCallable { downloadToFile() }
            .doOnSuccess { removeProgressListener() }
    }

    private fun downloadToFile(): File {
        // Every call targets the same path, fw.zip under filesDir.
        val file = File(context.filesDir, "fw.zip")
        downloaderWithProgress.download(url, file)
        return file
    }

    private fun removeProgressListener() {
        progressListenerProvider.remove(url)
    }
}
