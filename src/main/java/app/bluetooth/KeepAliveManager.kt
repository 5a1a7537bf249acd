/*
 * Tries to keep the process alive for Bluetooth work with two steps: it holds a timed partial wake
 * lock, then arms a one-shot exact alarm that fires DontKillMyAppCheckReceiver a minute later.
 * start and restart run the same two steps in the same order, and the wake lock is the only state
 * kept between calls.
 */
package app.bluetooth

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import com.pelrano.sensorsafe.receiver.DontKillMyAppCheckReceiver
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class KeepAliveManager @Inject constructor()
{
    private var wakeLock: PowerManager.WakeLock? = null

    private fun acquireWakeLock(context: Context)
    {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // A wake lock is taken only when the lowercased manufacturer equals "huawei"; on any other
        // device this method does nothing.
        if (manufacturer == "huawei")
        {
            val powerManager: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val tag = when (manufacturer)
            {
                "huawei" -> "LocationManagerService"
                else     -> KeepAliveManager::class.java.toString()
            }

            val newWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
            Timber.v("wake lock created: %s", tag)
            // Releasing the old lock before storing the new one keeps at most one lock in this
            // field, and the 10-minute timeout ends it even if nothing calls again.
            wakeLock?.release()
            // 10 minutes
            newWakeLock.acquire(10 * 60_000L)
            Timber.v("wakeLock acquired!")
            wakeLock = newWakeLock
        }
    }

    private fun scheduleCheckAlarm(context: Context)
    {
        // Request code 0 and the same intent give an equal PendingIntent each time, so a repeated
        // schedule replaces the pending alarm instead of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            DontKillMyAppCheckReceiver.createIntent(context),
            PendingIntent.FLAG_IMMUTABLE
        )
        Timber.wtf("DontKillMyApp alarm scheduled")
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime is in ms, add 1 minute
        setExactAlarm(
            context = context,
            type = AlarmManager.ELAPSED_REALTIME_WAKEUP,
            triggerAtMillis = elapsedRealtime + 60L * 1000L,
            intent = pendingIntent,
        )
    }

    private fun setExactAlarm(
        context: Context,
        type: Int,
        triggerAtMillis: Long,
        intent: PendingIntent,
    )
    {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // From Android 12 the alarm is set only if exact alarms are permitted; otherwise nothing
        // is scheduled and no error is raised.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S ||
            alarmManager.canScheduleExactAlarms())
        {
            alarmManager.setExactAndAllowWhileIdle(
                type,
                triggerAtMillis,
                intent,
            )
        }
    }

    fun start(context: Context)
    {
        acquireWakeLock(context)
        scheduleCheckAlarm(context)
    }

    fun restart(context: Context)
    {
        acquireWakeLock(context)
        scheduleCheckAlarm(context)
    }
}
