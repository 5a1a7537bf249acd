package app.images

import app.task.ObservableTask
import cg.i_2
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates

class CountdownTimer @Inject constructor(): ObservableTask<Long>() {
    /**
     * Reading this before withDurationSeconds throws, so prepare needs it set first.
     */
    private var durationSeconds : Long by Delegates.notNull()

    // Ticks once per second, maps each tick to durationSeconds minus the tick
    // and keeps only the latest value under backpressure
    override fun prepare(): i_2<Long> = i_2.T(0, 1, TimeUnit.SECONDS)
        .z0(durationSeconds)
        .W { durationSeconds - it }
        .d0()

    fun withDurationSeconds(durationSeconds: Long) = apply {
        this.durationSeconds = durationSeconds
    }
}
