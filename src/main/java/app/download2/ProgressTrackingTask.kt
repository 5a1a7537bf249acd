package app.download2

import app.progress.ProgressListener
import app.progress.ProgressListenerRegistry
import app.rx.BaseFlowableUseCase
import cg.i_2
import javax.inject.Inject
import tj.b_2

/**
 * Creates a "flowable" [i_2] that tracks progress of a download to [url].
 */
class ProgressTrackingTask @Inject constructor(
        private val progressListenerProvider: ProgressListenerRegistry
) : BaseFlowableUseCase<Long>() {

    /**
     * Must be set through withUrl before the flowable is built; listeners are keyed by it.
     */
    lateinit var url: String

    fun withUrl(url: String): ProgressTrackingTask {
        this.url = url
        return this
    }

    /**
     * Each subscriber registers its own listener under url; the download tasks remove it when they
     * finish.
     */
    override fun buildObservable3(): i_2<Long> {
        return i_2
            .R { subscriber -> subscribeProgress(subscriber) }
    }

    /**
     * Registers a [ProgressListener] for [url] that passes every read byte count to [subscriber].
     */
    private fun subscribeProgress(subscriber: b_2<in Long>) {
        val progressListener = object : ProgressListener {
            // Each reported byte count goes to the subscriber unchanged, with no buffering here.
            override fun onBytesRead(bytesRead: Long) = subscriber.b(bytesRead)
        }

        progressListenerProvider.register(progressListener, url)
    }
}
