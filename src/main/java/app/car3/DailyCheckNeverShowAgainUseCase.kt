package app.car3

import app.car2.DailySeatCheckPolicy
import app.task.CompletableTask
import cg.b_2
import javax.inject.Inject

class DailyCheckNeverShowAgainUseCase
@Inject
constructor(
    private val dailyCheckStore: DailySeatCheckPolicy
) : CompletableTask() {

    override fun prepare2(): b_2 {
        // Nothing is stored until the returned completable is subscribed.
        return b_2.w { dailyCheckStore.setNeverShowAgain() }
    }

    fun configure(): DailyCheckNeverShowAgainUseCase {
        return this
    }
}
