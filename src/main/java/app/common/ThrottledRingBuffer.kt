/*
 * Ring buffer that accepts a value only when at least the minimal duration has passed since the
 * last accepted one.
 */
package app.common

import java.time.Duration
import java.time.Instant

class ThrottledRingBuffer<T>(
    capacity: Int,
    private val minimalDurationBetweenAddedItems: Duration
) : RingBuffer<T>(capacity) {
    private var lastAddedAt: Instant? = null
    private fun append(value: T, now: Instant): Boolean {
        super.addLast(value)
        lastAddedAt = now
        return true
    }

    fun offer(value: T, now: Instant): Boolean {
        val lastAdded = lastAddedAt
        return when {
            lastAdded == null -> append(value, now)
            // Exact spacing passes: with one second, an offer one second later is added, half a
            // second later is refused.
            !(now.isBefore(lastAdded.plus(minimalDurationBetweenAddedItems))) -> append(value, now)
            else -> false
        }
    }
}
