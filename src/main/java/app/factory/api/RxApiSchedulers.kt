package app.factory.api

import io.reactivex.Scheduler

/**
 * Holder for the io and computation RxJava schedulers.
 */
data class RxApiSchedulers(
        val io: Scheduler,
        val computation: Scheduler
)
