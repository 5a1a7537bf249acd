/*
 * Formats milliseconds as whole minutes, a colon and two-digit seconds, dropping leftover
 * milliseconds.
 */
package app.data

import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DurationFormatter @Inject constructor() {
    fun formatDuration(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val secondsPreRest = TimeUnit.MILLISECONDS.toSeconds(millis)
        // For example, 125,900 ms gives 2 minutes and 125 seconds, leaving 5, so the result is
        // "2:05".
        val restSeconds = secondsPreRest - TimeUnit.MINUTES.toSeconds(minutes)
        return "$minutes:${String.format(Locale.ROOT, "%02d", restSeconds)}"
    }
}
