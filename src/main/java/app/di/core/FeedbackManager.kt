/*
 * Decides whether to show a feedback prompt from timestamps held in FeedbackStorage, and records
 * rides, dialog openings, dismissals and ratings through storage.update. The event methods expect
 * the order ride, then dialog opened, then dismissed or rated, and they throw
 * FeedbackStateException inside the update lambda otherwise. Expired dismissal state (after 60
 * days) and rating state (after 365 days) are cleared only when a ride completes.
 */
package app.di.core

import java.time.Clock
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.min

@Singleton
class FeedbackManager @Inject constructor(private val storage: FeedbackStorage, private val clock: Clock) {

    /**
     * Example: a dismissal at day 0 is cleared, together with its counter, by a ride completed on
     * day 61, since the expiry must be strictly before now.
     */
    private fun resetExpiredDismissState(values: FeedbackStorage.Values): FeedbackStorage.Values {
        val currentTime = clock.instant()
        return if (values.lastDismissTime != null &&
            values.lastDismissTime.plus(60, ChronoUnit.DAYS).isBefore(currentTime)) {
            values.copy(lastDismissTime = null, dismissCounter = 0)
        } else {
            values
        }
    }

    private fun resetExpiredRatingState(values: FeedbackStorage.Values): FeedbackStorage.Values {
        val currentTime = clock.instant()
        return if (values.lastRatingSubmitTime != null &&
            values.lastRatingSubmitTime.plus(365, ChronoUnit.DAYS).isBefore(currentTime)) {
            values.copy(lastRatingSubmitTime = null)
        } else {
            values
        }
    }

    /**
     * The first matching rule wins. Because dismissCounter is capped at 3, the dismissal rule
     * blocks only after three dismissals, and it stops blocking once 60 days have passed, even if
     * no ride has reset the state yet.
     */
    fun shouldShowFeedback(): Boolean {
        val currentTime = clock.instant()
        val values = storage.load()
        return when {
            // don't show if user rated app within the last 365 days
            values.lastRatingSubmitTime != null &&
                values.lastRatingSubmitTime.plus(365, ChronoUnit.DAYS).isAfter(currentTime) -> false
            // don't show if user dismissed 3 times in last 60 days
            values.lastDismissTime != null &&
                values.dismissCounter == 3 &&
                values.lastDismissTime.plus(60, ChronoUnit.DAYS).isAfter(currentTime) -> false
            // don't show if last ride doesn't exist
            values.lastRideTime == null -> false
            // If the dialog was opened after the latest ride, it was already shown for that ride.
            // Otherwise at least 7 days must separate openings.
            values.lastDialogOpenTime != null -> when {
                // don't show if last dialog was opened for same ride
                values.lastDialogOpenTime.isAfter(values.lastRideTime) -> false
                // don't show if last dialog was opened less than 7 days ago
                values.lastDialogOpenTime.plus(7, ChronoUnit.DAYS).isAfter(currentTime) -> false
                else -> true
            }
            else -> true
        }
    }

    fun onFeedbackDismissed() {
        storage.update {
            if (it.lastRideTime == null || it.lastDialogOpenTime == null) {
                throw FeedbackStateException(it)
            }

            // The cap keeps the counter at exactly 3, which is the value shouldShowFeedback
            // compares against.
            it.copy(
                lastDismissTime = clock.instant(),
                dismissCounter = min(it.dismissCounter + 1, 3)
            )
        }
    }

    fun onDialogOpened() {
        storage.update {
            if (it.lastRideTime == null) {
                throw FeedbackStateException(it)
            }

            it.copy(lastDialogOpenTime = clock.instant())
        }
    }

    fun onRatingSubmitted() {
        storage.update {
            if (it.lastRideTime == null || it.lastDialogOpenTime == null) {
                throw FeedbackStateException(it)
            }

            it.copy(lastRatingSubmitTime = clock.instant())
        }
    }

    /**
     * The resets are applied to the copy that already has the new ride time, so completing a ride
     * is what lets expired dismissal and rating state lapse.
     */
    fun onRideCompleted() {
        storage.update {
            val newValues = it.copy(lastRideTime = clock.instant())
            resetExpiredRatingState(resetExpiredDismissState(newValues))
        }
    }

    private class FeedbackStateException(private val values: FeedbackStorage.Values) :
        Exception("Feedback storage is in invalid state.")
}
