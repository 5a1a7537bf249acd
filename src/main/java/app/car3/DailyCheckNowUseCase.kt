package app.car3

import app.car2.DailySeatCheckPolicy
import app.task.CompletableTask
import cg.b_2
import javax.inject.Inject

class DailyCheckNowUseCase
@Inject
constructor(
    private val dailyCheckStore: DailySeatCheckPolicy
) : CompletableTask() {

    override fun prepare2(): b_2 {
        // The call is deferred until subscription, so building the task writes nothing.
        return b_2.w { dailyCheckStore.markSeatCheckedToday() }
    }

    fun configure(): DailyCheckNowUseCase {
        return this
    }
}
