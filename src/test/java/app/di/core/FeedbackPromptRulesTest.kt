/*
 * Runs FeedbackManager against preference-backed storage and a clock the test moves in whole days,
 * checking shouldShowFeedback after each ride, dialog and answer. A single test walks the whole
 * sequence, so every step depends on the state the earlier ones left.
 */
package app.di.core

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
import java.time.ZoneId
import java.time.ZoneOffset

/** When the home screen may ask for feedback: after a ride, at most weekly, not after rating or three dismissals. */
@RunWith(RobolectricTestRunner::class)
class FeedbackPromptRulesTest {

    private var now = Instant.parse("2024-01-01T10:00:00Z")
    /**
     * The clock returns the mutable now, so days() moves time for the manager without any waiting.
     */
    private val clock = object : Clock() {
        override fun instant() = now
        override fun getZone(): ZoneId = ZoneOffset.UTC
        override fun withZone(zone: ZoneId?) = this
    }
    private val feedback = FeedbackManager(PreferencesFeedbackStorage(PreferencesSource(RuntimeEnvironment.getApplication())), clock)

    private fun days(n: Long) { now = now.plus(Duration.ofDays(n)) }

    @Test
    fun feedbackIsAskedAfterARideAtMostWeeklyAndNotAfterRatingOrThreeDismissals() {
        assertFalse(feedback.shouldShowFeedback())
        feedback.onRideCompleted()
        assertTrue(feedback.shouldShowFeedback())

        // Asked for this ride: not again for the same ride, nor within a week of asking.
        feedback.onDialogOpened(); feedback.onFeedbackDismissed()
        assertFalse(feedback.shouldShowFeedback())
        // One day after asking, a new ride is still too soon.
        days(1); feedback.onRideCompleted()
        assertFalse(feedback.shouldShowFeedback())
        // Day 8 is eight days after the dialog on day 0, so at least a week has passed.
        days(7)
        assertTrue(feedback.shouldShowFeedback())

        // Third dismissal within 60 days blocks it until the next ride after those 60 days.
        feedback.onDialogOpened(); feedback.onFeedbackDismissed()
        // The dismissals fall on days 0, 8 and 16, so three within 60 days; the day-16 dialog came
        // eight days after the one on day 8.
        days(8); feedback.onRideCompleted(); feedback.onDialogOpened(); feedback.onFeedbackDismissed()
        days(8); feedback.onRideCompleted()
        // Day 24: a ride alone no longer brings the prompt back.
        assertFalse(feedback.shouldShowFeedback())
        // Day 84 is 68 days after the third dismissal and 84 after the first, so the ride
        // re-enables it.
        days(60); feedback.onRideCompleted()
        assertTrue(feedback.shouldShowFeedback())

        // A rating blocks it for a year.
        feedback.onDialogOpened(); feedback.onRatingSubmitted()
        // Rated on day 84; day 384 is only 300 days later.
        days(300); feedback.onRideCompleted()
        assertFalse(feedback.shouldShowFeedback())
        // Day 450 is 366 days after the rating, just over a year.
        days(66); feedback.onRideCompleted()
        assertTrue(feedback.shouldShowFeedback())
    }
}
