/*
 * Maps child presence to a break status: a child present for more than two hours means TooLong,
 * and anything else means no break.
 */
package app.di.service

import app.action.ChildPresence
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TakeBreakSubProjector @Inject internal constructor() {

    fun project(childPresence: ChildPresence): BreakStatus {
        return when (childPresence) {
            is ChildPresence.Present -> {
                val timeInSeconds = childPresence.timeInSeconds
                // Exactly 7200 s is still NoBreakNeeded; 7201 s gives TooLong with an overtime of
                // 1.
                if (timeInSeconds > TOO_LONG_LIMIT_SECONDS) {
                    BreakStatus.TooLong(
                        timeInSeconds = timeInSeconds,
                        overtimeInSeconds = timeInSeconds - TOO_LONG_LIMIT_SECONDS
                    )
                } else {
                    BreakStatus.NoBreakNeeded
                }
            }
            else -> BreakStatus.NoBreakNeeded
        }
    }

    private companion object {
        /**
         * Two hours, which is 7200 seconds.
         */
        val TOO_LONG_LIMIT_SECONDS = TimeUnit.HOURS.toSeconds(2).toInt()
    }
}
