package app.car3

import app.car2.DailySeatCheckPolicy
import app.task.SingleTask
import cg.a0_2
import javax.inject.Inject

class DailyCheckShouldShowUseCase
@Inject
constructor(
    private val dailyCheckStore: DailySeatCheckPolicy
) : SingleTask<Boolean>() {

    override fun prepare3(): a0_2<Boolean> {
        return a0_2.z {
            // Shown only when the daily check is due and the user has not opted out. Opting out
            // wins over a due check.
            dailyCheckStore.isDailySeatCheckDue() && !dailyCheckStore.isNeverShowAgain()
        }
    }

    fun configure(): DailyCheckShouldShowUseCase {
        return this
    }
}
