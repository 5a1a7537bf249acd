/*
 * Sets the daily seat check's never-show-again flag when the Completable is subscribed. configure
 * takes no input and returns the same instance so calls can be chained.
 */
package app.car3

import app.car2.DailySeatCheckPolicy
import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject

class DailyCheckNeverShowAgainUseCase
@Inject
constructor(
    private val dailyCheckStore: DailySeatCheckPolicy
) : CompletableTask() {

    override fun prepare(): Completable {
        return Completable.fromAction { dailyCheckStore.setNeverShowAgain() }
    }

    fun configure(): DailyCheckNeverShowAgainUseCase {
        return this
    }
}
