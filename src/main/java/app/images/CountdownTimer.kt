package app.images

import app.task.FlowableTask
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates

class CountdownTimer @Inject constructor(): FlowableTask<Long>() {
    /**
     * Reading this before withDurationSeconds throws, so prepare needs it set first.
     */
    private var durationSeconds : Long by Delegates.notNull()

    // Ticks once per second, maps each tick to durationSeconds minus the tick
    // and keeps only the latest value under backpressure
    override fun prepare(): Flowable<Long> = Flowable.interval(0, 1, TimeUnit.SECONDS)
        .take(durationSeconds + 1)
        .map { durationSeconds - it }
        .onBackpressureLatest()

    fun withDurationSeconds(durationSeconds: Long) = apply {
        this.durationSeconds = durationSeconds
    }
}
