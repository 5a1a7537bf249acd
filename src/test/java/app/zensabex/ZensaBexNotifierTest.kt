package app.zensabex

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.alert.AlertCode
import app.factory.context.IntentHelper
import app.notification2.AlarmSoundPlayer
import app.notification2.NotificationSoundHelper
import app.notifications.ZensaBexNotificationReceiver
import app.schedule.ChildSchedule
import app.schedule.NotificationTimestamp
import com.pelrano.sensorsafe.data.model.notification.AddressGps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ResourceProvider
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID

/** The driver's child-alone notification and the alarm chain that repeats it until it is cancelled. */
@RunWith(RobolectricTestRunner::class)
class ZensaBexNotifierTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theAlarmRepeatsItsNotificationAlongTheChainUntilCancelled() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = Instant.parse("2024-05-01T10:00:00Z")
        val clock = Clock.fixed(start, ZoneOffset.UTC)
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val system = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notifier = ZensaBexNotifier(context, NotificationManagerCompat.from(context),
            AlarmSoundPlayer(context, context.getSystemService(Context.AUDIO_SERVICE) as AudioManager),
            ZensaBexNotificationReceiver(context, IntentHelper(ResourceProvider(context), context), clock),
            alarms, clock, ZensaBexSequenceCalculator(), NotificationSoundHelper())
        notifier.registerReceiver()
        fun shown() = system.getNotification(null, AlertCode.FORGOTTEN_KID.code)
        fun text() = shown().extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()

        notifier.handle(ChildSchedule.ChildScheduleSettings(listOf("Mia", "Leo"), AddressGps(48.1, 11.5, "Main Street 1"),
            false, NotificationTimestamp.FirstNotification(start.toEpochMilli()), "alarm-1"))
        assertEquals("Mia, Leo may have been left alone in the car at Main Street 1. Go back to the car now.", text())
        // "Disable" always, "open map" because the place is known.
        assertEquals(2, shown().actions.size)
        val next = shadowOf(alarms).nextScheduledAlarm!!
        assertEquals(start.toEpochMilli() + 120_000, next.triggerAtTime)

        // The alarm fires: the second notification is posted and the next link is set a minute later.
        next.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Mia, Leo is still alone in the car at Main Street 1. Go back to the car now.", text())
        assertEquals(start.toEpochMilli() + 180_000, shadowOf(alarms).peekNextScheduledAlarm()!!.triggerAtTime)

        notifier.handle(ChildSchedule.ChildScheduleCancel(UUID.randomUUID()))
        assertNull(shown())
        assertNull(shadowOf(alarms).peekNextScheduledAlarm())
    }
}
