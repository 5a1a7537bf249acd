package app.download2

import app.progress.ProgressListener
import app.progress.ProgressListenerRegistry
import app.rx.BaseFlowableUseCase
import io.reactivex.Flowable
import javax.inject.Inject
import org.reactivestreams.Subscriber

/**
 * Creates a "flowable" [Flowable] that tracks progress of a download to [url].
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
    override fun buildObservable(): Flowable<Long> {
        return Flowable
            .fromPublisher { subscriber -> subscribeProgress(subscriber) }
    }

    /**
     * Registers a [ProgressListener] for [url] that passes every read byte count to [subscriber].
     */
    private fun subscribeProgress(subscriber: Subscriber<in Long>) {
        val progressListener = object : ProgressListener {
            // Each reported byte count goes to the subscriber unchanged, with no buffering here.
            override fun onBytesRead(bytesRead: Long) = subscriber.onNext(bytesRead)
        }

        progressListenerProvider.register(progressListener, url)
    }
}
