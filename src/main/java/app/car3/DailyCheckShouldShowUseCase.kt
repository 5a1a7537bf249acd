/*
 * Emits true only when the daily seat check is due and the never-show-again flag is unset. Once
 * the flag is set, the result is false whether or not a check is due.
 */
package app.car3

import app.car2.DailySeatCheckPolicy
import app.task.SingleTask
import io.reactivex.Single
import javax.inject.Inject

class DailyCheckShouldShowUseCase
@Inject
constructor(
    private val dailyCheckStore: DailySeatCheckPolicy
) : SingleTask<Boolean>() {

    override fun prepare(): Single<Boolean> {
        return Single.fromCallable {
            // && short-circuits, so the never-show-again flag is read only when a check is due.
            dailyCheckStore.isDailySeatCheckDue && !dailyCheckStore.isNeverShowAgain
        }
    }

    fun configure(): DailyCheckShouldShowUseCase {
        return this
    }
}
