/*
 * Marks the daily seat check as done today when the Completable is subscribed. configure only
 * returns this instance so calls can be chained.
 */
package app.car3

import app.car2.DailySeatCheckPolicy
import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject

class DailyCheckNowUseCase
@Inject
constructor(
    private val dailyCheckStore: DailySeatCheckPolicy
) : CompletableTask() {

    override fun prepare(): Completable {
        return Completable.fromAction { dailyCheckStore.markSeatCheckedToday() }
    }

    fun configure(): DailyCheckNowUseCase {
        return this
    }
}
