package app.di.core3

import app.rx.BaseObservableUseCase
import cg.b_2
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DelayedTimer @Inject internal constructor(

) : BaseObservableUseCase() {

    private var delay : Long = 0
    private lateinit var timeUnit : TimeUnit

    /**
     * Must be called before the observable is built, because timeUnit is lateinit and reading it
     * unset throws.
     */
    fun setDelay(delay : Long, unit : TimeUnit) : DelayedTimer{
        this.delay = delay
        this.timeUnit = unit
        return this
    }

    override fun buildObservable2(): b_2 {
        return b_2.J(delay, timeUnit)
    }
}
