/*
 * Both cases carry only the timestamp and differ by type alone, so callers branch on
 * FirstNotification versus SilentUpdate. Being data classes, two values of the same case with the
 * same timestamp are equal.
 */
package app.schedule

/**
 * When a child-alone schedule was started, and whether the notification for it is the first one
 * (shown at once) or a silent update that catches up with the notifications already due since
 * [timestamp] (epoch millis of the alarm's trigger).
 */
sealed class NotificationTimestamp {
    abstract val timestamp: Long

    data class FirstNotification(override val timestamp: Long) : NotificationTimestamp()

    data class SilentUpdate(override val timestamp: Long) : NotificationTimestamp()
}
