package app.car2

import preferences.PreferencesSource
import java.time.Clock
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DailySeatCheckPolicy
@Inject constructor(
        private val appPreferences: PreferencesSource,
        private val clock: Clock) {

    companion object {
        private val oneDayMillis: Long = TimeUnit.DAYS.toMillis(1)
    }

    // Stores the start of today in the clock's time zone. The next daily check therefore falls due one
    // day after that stored value, not 24 hours after this call.
    fun markSeatCheckedToday() {
        val lastApplicationOpenTime = LocalDate.now(clock).atStartOfDay(clock.zone)
        appPreferences.putLong("carDailySeatCheck", lastApplicationOpenTime.toInstant().toEpochMilli())
    }

    // Reading this property may write a default entry when none exists.
    val isDailySeatCheckDue: Boolean
        get() {
            ensureDailySeatCheckRecorded()
            return clock.millis() >= nextDailySeatCheckTime
        }

    // This is false until setNeverShowAgain stores true, and nothing in this class clears it.
    val isNeverShowAgain: Boolean
        get() = appPreferences.getBoolean("carDailyNeverShowAgain", false)

    fun setNeverShowAgain() {
        appPreferences.putBoolean("carDailyNeverShowAgain", true)
    }

    // Without a stored check the daily check is due right away
    private fun ensureDailySeatCheckRecorded() {
        if (!hasDailySeatCheck) {
            appPreferences.putLong("carDailySeatCheck", 0)
        }
    }

    private val lastDailySeatCheck: Long get() = appPreferences.getLong("carDailySeatCheck")

    // With the default of 0 this gives 86,400,000 ms, long past, so the check is due.
    private val nextDailySeatCheckTime: Long get() = lastDailySeatCheck + oneDayMillis

    private val hasDailySeatCheck: Boolean get() = appPreferences.contains("carDailySeatCheck")

}
