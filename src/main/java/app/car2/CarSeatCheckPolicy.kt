/*
 * Decides whether a 30-day car seat check is due by comparing the clock with the last check time
 * stored in preferences. When no check is recorded yet, isSeatCheckDue first stores the current
 * time, so the first query starts the interval and returns false with an unchanged clock.
 * recordSeatCheck restarts the interval.
 */
package app.car2

import preferences.PreferencesSource
import java.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CarSeatCheckPolicy
@Inject internal constructor(
        private val appPreferences: PreferencesSource,
        private val clock: Clock) {

    companion object {

        private val seatCheckIntervalMillis: Long = TimeUnit.DAYS.toMillis(30L)
    }

    fun isSeatCheckDue(): Boolean {
        ensureSeatCheckRecorded()
        // Example: a check stored at time T is due from T + 2,592,000,000 ms (30 days) onward,
        // that instant included.
        return clock.millis() >= nextSeatCheckTime
    }

    fun recordSeatCheck() {
        appPreferences.putLong("carLastSeatCheck", clock.millis())
    }

    // Without a stored check the interval starts now
    private fun ensureSeatCheckRecorded() {
        if (!hasLastSeatCheck) {
            recordSeatCheck()
        }
    }

    private val lastSeatCheck: Long
        get() {
            return appPreferences.getLong("carLastSeatCheck")
        }

    private val nextSeatCheckTime: Long
        get() {
            return lastSeatCheck + seatCheckIntervalMillis
        }

    private val hasLastSeatCheck: Boolean
        get() = appPreferences.contains("carLastSeatCheck")
}
