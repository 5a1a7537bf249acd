package app.location2

import app.action.LocationRequest2
import java.time.Duration
import java.util.UUID

/**
 * Representation of a location request.
 *
 * @param interval interval to get location updates
 * @param priority priority for the location request
 */
data class LocationProviderRequest(
    val interval: Duration,
    val maxWaitTime: Duration,
    val uuid: UUID,
    val priority: Priority,
    val timeout: Duration
) : LocationRequest2 {
    /**
     * Values match the priority constants of Google Play services location requests.
     */
    @Suppress("unused")
    enum class Priority(val value: Int) {
        PRIORITY_HIGH_ACCURACY(100),
        PRIORITY_BALANCED_POWER_ACCURACY(102),
        PRIORITY_LOW_POWER(104),
        /**
         * Values are not contiguous, so map by value rather than by ordinal.
         */
        PRIORITY_NO_POWER(105),
    }
}
