/*
 * Integer percentage of part in total, truncated; a zero total yields 0.
 */
package app.units

import javax.inject.Inject

class PercentCalculator @Inject constructor() {

    fun percentOf(part: Long, total: Long): Long {
        if (total == 0L) return 0

        // For example, 1 of 3 gives 33.
        return (part * 100 / total)
    }

    companion object
}
