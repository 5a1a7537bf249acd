/*
 * Pairs the schedulers LocationTrackerImpl uses: io for geocoding, computation for timeouts and
 * throttling.
 */
package location.di

import io.reactivex.Scheduler

data class RxLocationSchedulers(
    val io: Scheduler,
    val computation: Scheduler
)
