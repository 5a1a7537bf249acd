/*
 * Runs the two broadcast receivers end to end. Each receiver is registered against a recording
 * DeviceEventSink, real broadcasts are sent through the Robolectric application, and the emitted
 * DeviceEvents are compared in order. Notification actions become disable or acknowledge events.
 * Family push actions become warning or hide-warning events keyed by the alarm id parsed from the
 * payload.
 */
package app.notifications

import android.content.Intent
import android.os.Looper
import app.action.AppAction
import app.action.DeviceEvent
import app.ble.DeviceEventSink
import app.factory.context.IntentHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ResourceProvider
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AlarmBroadcastReceiversTest {

    private val context = RuntimeEnvironment.getApplication()
    private val now = Instant.parse("2024-05-01T10:00:00Z")
    /**
     * A fixed clock makes every event's timestamp equal to now, so whole events can be compared
     * with equals.
     */
    private val clock = Clock.fixed(now, ZoneOffset.UTC)
    private val events = mutableListOf<DeviceEvent>()
    /**
     * Records emitted events in arrival order and ignores dispatched actions and lifecycle calls.
     */
    private val sink = object : DeviceEventSink {
        override fun emit(event: DeviceEvent) { events += event }
        override fun dispatch(action: AppAction) {}
        override fun initialize() {}
        override fun dispose() {}
        override fun isDisposed() = false
    }

    /**
     * Restricts the broadcast to this package, then idles the main looper. Receivers run on the
     * main thread, so without the idle they would not have run when the assertions execute.
     */
    private fun send(intent: Intent) {
        context.sendBroadcast(intent.setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun notificationActionsDisableTheAlarmForFiveMinutesOrAcknowledgeIt() {
        // The clock is passed in so the receiver stamps events with the fixed instant rather than
        // the real time.
        ZensaBexNotificationReceiver(context, IntentHelper(ResourceProvider(context), context), clock).register(sink)

        // The disable action carries no extra, yet it yields a five-minute temporary disable. The
        // acknowledge action passes its child_alone_id extra through as the event's id, here
        // "alarm-7".
        send(Intent(ZensaBexNotificationReceiver.ACTION_CHILD_ALONE_DISABLE))
        send(Intent(ZensaBexNotificationReceiver.ACTION_CHILD_ALONE_ACKNOWLEDGE).putExtra("child_alone_id", "alarm-7"))

        assertEquals(
            listOf(
                DeviceEvent.UserTemporarilyDisabledZensaBexEvent(now, Duration.ofMinutes(5)),
                DeviceEvent.ZensaBexAcknowledgeEvent(now, "alarm-7"),
            ),
            events,
        )
    }

    @Test
    fun familyPushBroadcastsReachTheEventStoreWithTheirAlarmId() {
        FamilyNotificationReceiver(context, clock).register(sink)
        val id = UUID.fromString("6b3f1a52-0d8e-4d0f-9d5c-1d9a3c2b7e11")
        val data = """{"childLeftBehindId":"$id","latitude":48.1,"longitude":11.5,"address":"Main Street 1","children":"Mia","author":"Anna"}"""

        // Both the show and hide actions read the same JSON extra; only the id matters for the
        // hide event.
        send(Intent(FamilyNotificationReceiver.ACTION_FAMILY_SHOW_WARNING).putExtra("data", data))
        send(Intent(FamilyNotificationReceiver.ACTION_FAMILY_HIDE_WARNING).putExtra("data", data))
        // A payload without a parsable id is ignored.
        send(Intent(FamilyNotificationReceiver.ACTION_FAMILY_NOTIFIED).putExtra("data", "{}"))
        // A string that UUID.fromString rejects is also dropped, so only the warning and hide
        // events remain, as the size check of two confirms.
        send(Intent(FamilyNotificationReceiver.ACTION_FAMILY_NOTIFIED).putExtra("data", """{"childLeftBehindId":"not-a-uuid"}"""))

        // The warning event carries the id, formatted address, author and coordinate parsed from
        // the JSON payload.
        val warning = events[0] as DeviceEvent.ZensaBexFamilyWarningEvent
        assertEquals(id, warning.zensaBexId)
        assertEquals("Main Street 1", warning.formattedAddress)
        assertEquals("Anna", warning.authorName)
        assertEquals(48.1, warning.coordinate!!.latitude, 0.0)
        assertEquals(DeviceEvent.ZensaBexFamilyHideWarningEvent(now, id), events[1])
        assertEquals(2, events.size)
    }
}
