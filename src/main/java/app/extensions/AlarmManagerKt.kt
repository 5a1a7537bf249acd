/*
 * Schedules an RTC_WAKEUP alarm at a wall-clock time: exact where allowed, otherwise anywhere in a
 * window of one second starting at that time.
 */
package app.extensions

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build
import java.util.concurrent.TimeUnit

fun AlarmManager.scheduleExactAlarm(triggerAtMillis: Long, operation: PendingIntent) {
    // The version check short-circuits first, because canScheduleExactAlarms exists only from
    // Android 12.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !canScheduleExactAlarms()) {
        val windowLength = TimeUnit.SECONDS.toMillis(1)
        setWindow(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            windowLength,
            operation
        )
    } else {
        setExact(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            operation
        )
    }
}
