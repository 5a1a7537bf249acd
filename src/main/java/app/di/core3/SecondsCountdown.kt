/*
 * Emits one tick per second (0, 1, 2, …) and completes after durationSeconds ticks; with the
 * default of zero it completes without emitting anything.
 */
package app.di.core3

import app.task.ObservableTask
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SecondsCountdown @Inject internal constructor() : ObservableTask<Long>() {

    private var durationSeconds: Long = 0L

    override fun prepare(): Observable<Long> {
        return Observable.interval(1, TimeUnit.SECONDS).take(durationSeconds)
    }

    fun setDurationSeconds(durationSeconds : Long) : SecondsCountdown {
        this.durationSeconds = durationSeconds
        return this
    }
}
