/*
 * Tracks when a repeating action is due. Nothing is due until markStarted. The first check after
 * start is due at once, and later checks are due once repeatEvery has passed since markTriggered.
 * For example, with 5 s and the last trigger at 10:00:00, 10:00:05 is due.
 */
package app.projection2

import java.time.Duration
import java.time.Instant

class RepeatTimer(private val repeatEvery: Duration) {
    private var lastTriggered: Instant? = null
    private var startedAt: Instant? = null

    private fun isIntervalElapsed(from: Instant, to: Instant): Boolean =
            !to.isBefore(from.plusMillis(repeatEvery.toMillis()))

    private fun shouldFire(now: Instant, last: Instant?, started: Instant?) =
            started != null && (last == null || isIntervalElapsed(from = last, to = now))

    fun hasTriggered() = lastTriggered != null

    fun markTriggered(now: Instant) {
        // A trigger is dropped before start, so the timer stays immediately due once it is
        // started.
        lastTriggered = if (null == startedAt) null else now
    }

    fun markStarted(now: Instant) {
        if (null == startedAt) {
            startedAt = now
        }
    }

    fun isDue(now: Instant) = shouldFire(now, lastTriggered, startedAt)

    fun reset() {
        lastTriggered = null
        startedAt = null
    }
}
