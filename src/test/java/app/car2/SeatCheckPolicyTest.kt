/*
 * Checks the monthly and daily seat-check reminders, each built on a fixed clock and one shared
 * preferences source. A new policy is created for every question, so whatever one instance stores
 * in the preferences is what the next one reads, and the tests depend on that order of calls.
 */
package app.car2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesSource
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class SeatCheckPolicyTest {

    private val preferences = PreferencesSource(RuntimeEnvironment.getApplication())

    private fun clockAt(instant: Instant): Clock = Clock.fixed(instant, ZoneOffset.UTC)

    @Test
    fun monthlySeatCheckFallsDueThirtyDaysAfterTheLastOne() {
        val start = Instant.parse("2024-03-01T10:00:00Z")
        // The first question starts the interval instead of asking at once.
        assertFalse(CarSeatCheckPolicy(preferences, clockAt(start)).isSeatCheckDue())
        // One millisecond short of 30 days after the first question the check is still not due; at
        // exactly 30 days it is.
        assertFalse(CarSeatCheckPolicy(preferences, clockAt(start.plus(Duration.ofDays(30)).minusMillis(1))).isSeatCheckDue())
        val dueDay = start.plus(Duration.ofDays(30))
        assertTrue(CarSeatCheckPolicy(preferences, clockAt(dueDay)).isSeatCheckDue())

        // Recording the check restarts the interval, so one day later nothing is due.
        CarSeatCheckPolicy(preferences, clockAt(dueDay)).recordSeatCheck()
        assertFalse(CarSeatCheckPolicy(preferences, clockAt(dueDay.plus(Duration.ofDays(1)))).isSeatCheckDue())
    }

    @Test
    fun dailySeatCheckIsDueUntilDoneTodayAndNeverShowAgainSticks() {
        // Midnight of the current date is taken in UTC, and the clocks below all run in UTC.
        val startOfToday = LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC)
        val laterToday = clockAt(startOfToday.plus(Duration.ofHours(23)))
        assertTrue(DailySeatCheckPolicy(preferences, laterToday).isDailySeatCheckDue)

        DailySeatCheckPolicy(preferences, laterToday).markSeatCheckedToday()
        assertFalse(DailySeatCheckPolicy(preferences, laterToday).isDailySeatCheckDue)
        // The start of the next day makes the check due again.
        assertTrue(DailySeatCheckPolicy(preferences, clockAt(startOfToday.plus(Duration.ofDays(1)))).isDailySeatCheckDue)

        assertFalse(DailySeatCheckPolicy(preferences, laterToday).isNeverShowAgain)
        DailySeatCheckPolicy(preferences, laterToday).setNeverShowAgain()
        assertTrue(DailySeatCheckPolicy(preferences, laterToday).isNeverShowAgain)
    }

    @Test
    fun aCheckDoneLateInTheEveningWestOfUtcIsNotDueAgainThatDay() {
        // Honolulu is ten hours behind UTC, so 23:00 there is already the next day in UTC; marking
        // and checking at that instant must agree on the day.
        val honolulu = ZoneId.of("Pacific/Honolulu")
        val evening = Clock.fixed(LocalDate.now(honolulu).atTime(23, 0).atZone(honolulu).toInstant(), honolulu)
        DailySeatCheckPolicy(preferences, evening).markSeatCheckedToday()
        assertFalse(DailySeatCheckPolicy(preferences, evening).isDailySeatCheckDue)
    }
}
