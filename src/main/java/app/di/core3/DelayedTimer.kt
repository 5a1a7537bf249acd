/*
 * Builds a Completable that completes after the configured delay; setDelay must run before
 * buildObservable2, because timeUnit is lateinit and reading it unset throws.
 */
package app.di.core3

import app.rx.BaseObservableUseCase
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DelayedTimer @Inject internal constructor(

) : BaseObservableUseCase() {

    private var delay : Long = 0
    private lateinit var timeUnit : TimeUnit

    fun setDelay(delay : Long, unit : TimeUnit) : DelayedTimer{
        this.delay = delay
        this.timeUnit = unit
        return this
    }

    override fun buildObservable2(): Completable {
        return Completable.timer(delay, timeUnit)
    }
}
