/*
 * Builds a NotificationRequestDispatcher with real notifiers for the alert kinds under test and
 * no-op handlers for the rest. The tests feed it request lists and inspect what the shadow
 * NotificationManager holds. Each notifier posts under an id taken from AlertCode, some also with
 * a tag, and text and channel are read back by that id and tag. Posting depends on
 * POST_NOTIFICATIONS, which is granted partway through a test. This shows the same requests doing
 * nothing before the grant and posting after it.
 */
package app.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.action.ClipIdentifier
import app.action.DeviceKey
import app.alert.AlertCode
import app.alert.BatteryAlert
import app.alert.ClipUnbuckledAlert
import app.alert.TemperatureAlert
import app.devicestate.Temperature
import app.devicestate.TemperatureLevel
import app.factory.sync.RequestHandler
import app.notification2.AlarmSoundPlayer
import app.notification2.ConnectedCarNotificationFactory
import app.notification2.NotificationSoundHelper
import app.notifications.NotificationRequestDispatcher
import app.devicestate.BatteryLevel
import app.schedule.ChildSchedule
import app.schedule.ClipSchedule
import app.schedule.ScheduleCommand
import app.schedule.ScheduleEvent
import app.schedule.ScheduleFlag
import app.schedule.ScheduleStatus
import app.schedule.SpokenNotificationEvent
import app.schedule.TemperatureSchedule
import app.zensabex.FamilyFailureHandler
import app.zensabex.ZensaBexHandler
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ResourceProvider

/** Requests from the service's alert rules reach the notifier of their alert through the dispatcher. */
@RunWith(RobolectricTestRunner::class)
class InCarAlertNotificationsTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val manager = NotificationManagerCompat.from(context)
    /**
     * Shadow of the platform manager, so posted notifications can be counted and fetched by tag
     * and id.
     */
    private val system = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val sounds = NotificationSoundHelper()
    private val player = AlarmSoundPlayer(context, context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)

    /**
     * Argument order must match the constructor; the three anonymous handlers swallow their
     * requests, so those request kinds post nothing.
     */
    private val dispatcher = NotificationRequestDispatcher(
        PermanentNotifier(manager, ConnectedCarNotificationFactory(ResourceProvider(context), context), context),
        BatteryWarningNotifier(manager, sounds, context),
        TakeBreakNotifier(manager, player, sounds, context),
        ClipBuckledNotifier(manager, sounds, context),
        CriticalTemperatureNotifier(manager, context, player, sounds),
        object : ZensaBexHandler { override fun handle(request: ChildSchedule) {} },
        object : FamilyFailureHandler { override fun handle(request: ScheduleStatus) {} },
        ClipUnbuckledNotifier(manager, context, player, sounds),
        object : RequestHandler { override fun handle(request: ScheduleEvent) {} },
        ChooseCarNotifier(manager, sounds, context),
    )

    /**
     * Returns null when nothing is posted under that tag and id, so a missing notification fails
     * as a value mismatch rather than a crash.
     */
    private fun text(id: Int, tag: String? = null) =
        system.getNotification(tag, id)?.extras?.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString()

    @Test
    fun eachAlertRaisesItsNotificationAndNothingIsPostedWithoutPermission() {
        // A HOT level at 41 with the flag true, dispatched both before and after the permission is
        // granted.
        val hot = TemperatureSchedule.TemperatureSettings(Temperature(TemperatureLevel.HOT, 41), true)
        // Notifications not allowed: the alert is dropped.
        dispatcher.handle(listOf(hot, ScheduleCommand.SeatBatteryCommand("AA:01", BatteryLevel.LOW)))
        // Zero shows that neither notifier posts anything while the permission is missing.
        assertEquals(0, system.size())

        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // One dispatch carries several request types; each one reaches only its own notifier.
        dispatcher.handle(listOf(hot, ScheduleCommand.SeatBatteryCommand("AA:01", BatteryLevel.LOW),
            SpokenNotificationEvent.SpokenNotificationScheduledEvent(false), ScheduleFlag.Disabled))
        assertEquals(context.getString(R.string.notification_temperature_too_high_description_android), text(AlertCode.CRITICAL_TEMPERATURE.code))
        assertEquals(TemperatureAlert.name, system.getNotification(null, AlertCode.CRITICAL_TEMPERATURE.code).channelId)
        // The battery warning is tagged with the seat address, so each seat gets its own
        // notification under the same id.
        assertEquals(context.getString(R.string.user_notification_battery_low_body), text(AlertCode.LOW_BATTERY_SS3.code, "AA:01"))
        assertEquals(BatteryAlert.name, system.getNotification("AA:01", AlertCode.LOW_BATTERY_SS3.code).channelId)
        assertEquals(context.getString(R.string.buckled_too_long_notification_android), text(AlertCode.TAKE_BREAK.code))
        assertTrue(system.getNotification("", AlertCode.CHOOSE_CAR_DESCRIPTION.code) != null)

        // An empty battery replaces the low one of that seat; "off"/"idle" requests post nothing.
        dispatcher.handle(listOf(ScheduleCommand.SeatBatteryCommand("AA:01", BatteryLevel.EMPTY),
            TemperatureSchedule.TemperatureOff, ScheduleCommand.Idle))
        assertEquals(context.getString(R.string.user_notification_battery_empty_body), text(AlertCode.LOW_BATTERY_SS3.code, "AA:01"))
        // Four remain: temperature, the replaced battery entry, take-break and choose-car;
        // reposting under the same tag and id does not add a fifth.
        assertEquals(4, system.size())

        // The break is over and the cars are unified: those notifications go away.
        dispatcher.handle(listOf(SpokenNotificationEvent.SpokenNotificationClearedEvent, ScheduleFlag.Enabled))
        assertEquals(null, system.getNotification(null, AlertCode.TAKE_BREAK.code))
        assertEquals(null, system.getNotification("", AlertCode.CHOOSE_CAR_DESCRIPTION.code))
    }

    @Test
    fun anUnbuckledClipPostsItsWarningAndAsksTheHomeScreenForTheDialogOfItsKind() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // An SS2 clip identified as CC:01, reported with isDriving true.
        dispatcher.handle(listOf(ClipSchedule.ClipScheduleSettings(DeviceKey.Ss2ClipKey(ClipIdentifier("CC:01")), false, isDriving = true)))
        // Runs anything the dispatch queued on the main looper before the assertions read its
        // results.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the unbuckled alert posted anything other than exactly one
        // notification.
        val posted = system.allNotifications.single()
        assertEquals(ClipUnbuckledAlert.name, posted.channelId)
        assertEquals(context.getString(R.string.notification_clip_unbuckled), posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // Exactly one broadcast is expected; its action names the clip kind, and its extra carries
        // the device identifier.
        val dialogRequest = shadowOf(context).broadcastIntents.single()
        // HomePresenter turns this action back into an SS2 clip key for the dismissal command.
        assertEquals("com.pelrano.sensorsafe.SHOW_DIALOG_SS2_CLIP_UNBUCKLED", dialogRequest.action)
        assertEquals("CC:01", dialogRequest.getStringExtra("device_identifier"))
    }
}
