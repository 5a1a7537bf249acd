package app.download2

import app.progress.ProgressListener
import app.progress.ProgressListenerRegistry
import app.task.FlowableTask
import io.reactivex.Flowable
import javax.inject.Inject
import org.reactivestreams.Subscriber

/**
 * Creates a [Flowable] that tracks progress of a download to [url].
 */
class ProgressFlowable @Inject constructor(
    private val progressListenerProvider: ProgressListenerRegistry
) : FlowableTask<Long>() {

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
    override fun prepare(): Flowable<Long> =
        Flowable.fromPublisher { subscriber ->
            subscribeProgress(subscriber)
        }

    /**
     * Registers a [ProgressListener] for [url] that passes every read byte count to [subscriber].
     */
    private fun subscribeProgress(subscriber: Subscriber<in Long>) {
        val progressListener = object : ProgressListener {
            // Every byte count reported for url is emitted straight to the subscriber.
            override fun onBytesRead(bytesRead: Long) = subscriber.onNext(bytesRead)
        }

        progressListenerProvider.register(progressListener, url)
    }
}
