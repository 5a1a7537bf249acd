package app.download2

import app.progress.ProgressListener
import app.progress.ProgressListenerRegistry
import app.task.ObservableTask
import cg.i_2
import javax.inject.Inject
import tj.b_2

/**
 * Creates a [i_2] that tracks progress of a download to [url].
 */
class ProgressFlowable @Inject constructor(
    private val progressListenerProvider: ProgressListenerRegistry
) : ObservableTask<Long>() {

    /**
     * Must be set through withUrl before prepare; it is the key the downloader's progress reports
     * are matched on.
     */
    lateinit var url: String

    fun withUrl(url: String): ProgressFlowable {
        this.url = url
        return this
    }

    /**
     * A listener is registered on each subscription, and nothing here unregisters it; removal is
     * done by the download tasks.
     */
    override fun prepare(): i_2<Long> =
        i_2.R { subscriber ->
            subscribeProgress(subscriber)
        }

    /**
     * Registers a [ProgressListener] for [url] that passes every read byte count to [subscriber].
     */
    private fun subscribeProgress(subscriber: b_2<in Long>) {
        val progressListener = object : ProgressListener {
            // Every byte count reported for url is emitted straight to the subscriber.
            override fun onBytesRead(bytesRead: Long) = subscriber.b(bytesRead)
        }

        progressListenerProvider.register(progressListener, url)
    }
}
