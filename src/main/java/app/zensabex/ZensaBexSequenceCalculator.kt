package app.zensabex

import app.schedule.NotificationTimestamp
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Timeline: the first notification at the start timestamp, the second 120 s later, then one every
 * 60 s.
 */
class ZensaBexSequenceCalculator @Inject constructor() {

    /**
     * Given when a child alone notification was first sent and the current time, returns which notification in the
     * sequence needs to be sent.
     *
     * For first notifications, there's something to send immediately, so this always returns 0.
     * For silent updates, this returns the latest due notification -- a catch up notification.
     */
    fun computeSequenceIndex(scheduleType: NotificationTimestamp, nowMillis: Long): Int {
        return when (scheduleType) {
            is NotificationTimestamp.FirstNotification -> {
                0
            }

            is NotificationTimestamp.SilentUpdate -> {
                // Example: first sent at t=0 and now=250 000 ms. The second alarm is at 180 000
                // ms, so 70 000 ms past it gives 1 whole interval and index 3.
                val timestampOfFirstAlarm = scheduleType.timestamp + initialDelayMillis
                val timestampOfSecondAlarm = timestampOfFirstAlarm + repeatIntervalMillis
                val timestampOfNotificationToSend = when {
                    nowMillis < timestampOfFirstAlarm -> 0
                    nowMillis < timestampOfSecondAlarm -> 1
                    else -> {
                        val delayPastSecondAlarm = nowMillis - timestampOfSecondAlarm
                        // Subtracting the remainder first makes the division exact, so this is
                        // floor division for non-negative delays.
                        val alarmsPastSecondAlarm = (delayPastSecondAlarm - delayPastSecondAlarm.rem(repeatIntervalMillis)) / repeatIntervalMillis
                        // First notification is 0, second is 1, and repeating alarms start from 2.
                        2 + alarmsPastSecondAlarm.toInt()
                    }
                }
                timestampOfNotificationToSend
            }
        }
    }

    /**
     * Returns the absolute time the next alarm fires: the start timestamp, plus 120 s, plus 60 s
     * for each step after the second. For sequence 0 that is start+180 s.
     */
    fun computeTotalDelay(sequence: Int, firstNotificationTimestamp: Long): Long {
        // Range 0..sequence+1 holds sequence+2 terms, so the result targets the notification after
        // the current one.
        return (0..sequence + 1)
            .map { sequenceId ->
                when (sequenceId) {
                    0 -> firstNotificationTimestamp
                    1 -> initialDelayMillis
                    else -> repeatIntervalMillis
                }
            }.sum()
    }

    companion object {
        private val initialDelayMillis = TimeUnit.SECONDS.toMillis(120)
        private val repeatIntervalMillis = TimeUnit.SECONDS.toMillis(60)
    }
}
