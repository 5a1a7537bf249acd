/*
 * Persists the feedback prompt's timestamps and dismiss counter. update applies a transformation
 * to the loaded Values and stores the result.
 */
package app.di.core

import java.time.Instant

interface FeedbackStorage {
    fun update(update: (Values) -> Values)
    fun load(): Values

    data class Values(
        val lastRideTime: Instant? = null,
        val lastDialogOpenTime: Instant? = null,
        val lastDismissTime: Instant? = null,
        val dismissCounter: Int = 0,
        val lastRatingSubmitTime: Instant? = null
    )
}
