/*
 * Exercises ZensaBexNotifier end to end under Robolectric. Handling child schedule settings posts
 * the child-alone notification under the FORGOTTEN_KID code and schedules an AlarmManager alarm.
 * Firing that alarm's PendingIntent reaches the registered receiver, which reposts the
 * notification with follow-up wording and schedules the next link; a cancel removes both. The
 * second test drives the same chain from the app's Bluetooth service: a buckled clip goes out of
 * range, and the alarm looks up the phone's place before notifying. Both tests read results only
 * through the shadow notification and alarm managers.
 */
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
import android.location.Location
import android.location.LocationManager
import app.action.AppAction
import app.action.CalraZoType
import app.action.CommandConverter
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.ble.CommandWrapper
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.family3.InternalBluetoothBinder
import com.pelrano.sensorsafe.service.InternalBluetoothService
import app.devicestate.SS3CalraZoView
import app.devicestate.StateView
import app.stateview.StateViewHolder
import image.model.ImageResource
import standin.ble.BleClientChooser
import standin.ble.StandInSensors
import standin.location.LocationChooser
import testsupport.StandInApp

/** The driver's child-alone notification and the alarm chain that repeats it until it is cancelled. */
@RunWith(RobolectricTestRunner::class)
class ZensaBexNotifierTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theAlarmRepeatsItsNotificationAlongTheChainUntilCancelled() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = Instant.parse("2024-05-01T10:00:00Z")
        // A fixed clock makes every alarm time an exact offset from start, matching the schedule
        // ZensaBexSequenceCalculator gives.
        val clock = Clock.fixed(start, ZoneOffset.UTC)
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val system = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notifier = ZensaBexNotifier(context, NotificationManagerCompat.from(context),
            AlarmSoundPlayer(context, context.getSystemService(Context.AUDIO_SERVICE) as AudioManager),
            ZensaBexNotificationReceiver(context, IntentHelper(ResourceProvider(context), context), clock),
            alarms, clock, ZensaBexSequenceCalculator(), NotificationSoundHelper())
        // The alarm's broadcast is handled by the receiver registered here, so this has to happen
        // before the alarm is sent below.
        notifier.registerReceiver()
        // Every link posts under the same null tag and FORGOTTEN_KID id, so each repost replaces
        // the previous notification and this lookup sees the latest one.
        fun shown() = system.getNotification(null, AlertCode.FORGOTTEN_KID.code)
        fun text() = shown().extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()

        // A FirstNotification timestamp is sequence 0, which gets the "may have been left"
        // wording.
        notifier.handle(ChildSchedule.ChildScheduleSettings(listOf("Mia", "Leo"), AddressGps(48.1, 11.5, "Main Street 1"),
            false, NotificationTimestamp.FirstNotification(start.toEpochMilli()), "alarm-1"))
        assertEquals("Mia, Leo may have been left alone in the car at Main Street 1. Go back to the car now.", text())
        // "Disable" always, "open map" because the place is known.
        assertEquals(2, shown().actions.size)
        // The first follow-up is due 120 s after start, the time computeTotalDelay(0, start)
        // gives.
        val next = shadowOf(alarms).nextScheduledAlarm!!
        assertEquals(start.toEpochMilli() + 120_000, next.triggerAtTime)

        // The alarm fires: the second notification is posted and the next link is set a minute later.
        next.operation!!.send()
        // The PendingIntent's broadcast is delivered on the main looper, which must be idled
        // before the reposted notification can be read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Mia, Leo is still alone in the car at Main Street 1. Go back to the car now.", text())
        // The next link is computeTotalDelay(1, start), one 60 s step after the alarm that just
        // fired.
        assertEquals(start.toEpochMilli() + 180_000, shadowOf(alarms).peekNextScheduledAlarm()!!.triggerAtTime)

        // This cancel carries a fresh random UUID unrelated to the settings' id, yet it is
        // expected to clear both the notification and the pending alarm.
        notifier.handle(ChildSchedule.ChildScheduleCancel(UUID.randomUUID()))
        assertNull(shown())
        assertNull(shadowOf(alarms).peekNextScheduledAlarm())
    }

    /**
     * The whole chain in the app's Bluetooth service: a registered clip with a buckled child loses
     * its link; the alarm asks for the phone's place, which the location stand-in gives
     * (sensorsafe.location=standin, fed through Android's LocationManager), and then notifies.
     */
    @Test
    fun aBuckledClipLosingItsLinkNotifiesWithThePlaceTheLocationStandInGives() {
        // Set before StandInApp is built so that LocationChooser reads it, and cleared in finally
        // so that later tests are not affected.
        System.setProperty(LocationChooser.PROPERTY, "standin")
        val app = StandInApp()
        try {
            shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
            // Stamped with the current time; its coordinates are what the notification's map
            // action must carry at the end.
            val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.087; longitude = 14.421; time = System.currentTimeMillis() }
            val phone = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            phone.setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
            val system = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            app.signUp("kim@example.com")
            // Cleared right before the service is created, so single() below finds only the client
            // that this service makes.
            BleClientChooser.standIns.clear()
            val service = app.bluetoothService()
            val clip = BleClientChooser.standIns.single().devices.single { it.macAddress == "C1:10:00:00:00:01" }
            // The clip reports a buckled child before the service connects, so the later loss of
            // link happens with a child aboard.
            StandInSensors.setClip(clip, "a1b2c3d4e5f6", 21f, buckled = true, childPresentSeconds = 30)

            val binder = InternalBluetoothBinder.Stub.asInterface(service.onBind(InternalBluetoothService.createIntent(context)))
            fun send(action: AppAction) = binder.sendConfig(CommandWrapper(CommandConverter.convert(action)))
            // Logs the user in first; the seat is then added with the clip's MAC as both of its
            // identifiers.
            send(AppAction.LoginUserCommand(Instant.now(), UUID.randomUUID(), false))
            val image = ImageResource(null, null, null, null, null)
            send(AppAction.AddSeat(Instant.now(), UUID.randomUUID(), SeatIdentifier(clip.macAddress, clip.macAddress),
                SeatInfo("Mia", "Family car", CalraZoType.SS3_CHEST_CLIP, ProductInfo("Kestrel Rise", "kestrel-rise", image, ProductVendor(null, image)), null)))
            // What the service reports to the screens: the seat, connected, with its child buckled.
            var reported: StateView? = null
            StateViewHolder().also { binder.unregisterCallback(it.stateListener) }.asObservable().subscribe { reported = it }
            // Waits until the service itself reports the seat buckled. Taking the clip out of
            // range below is then a buckled clip losing its link, not a seat that never connected.
            app.await("the buckled seat") {
                (reported?.registeredDevices?.singleOrNull() as? SS3CalraZoView)?.calraZoState?.isBuckled == true
            }

            clip.inRange = false
            // The phone keeps reporting its place; its first fix five seconds after the alarm
            // started notifies the driver.
            var lastFix = 0L
            app.await("the child-alone notification", seconds = 30) {
                if (System.currentTimeMillis() - lastFix > 2100) {
                    lastFix = System.currentTimeMillis()
                    // Each fix copies the seeded place but carries the current wall-clock and
                    // elapsed-realtime times, so it arrives as a new location.
                    phone.simulateLocation(Location(here).apply { time = lastFix; elapsedRealtimeNanos = System.nanoTime() })
                }
                system.getNotification(null, AlertCode.FORGOTTEN_KID.code) != null
            }
            val shown = system.getNotification(null, AlertCode.FORGOTTEN_KID.code)
            // "Open map" is offered because the alarm got the phone's place.
            assertEquals(2, shown.actions.size)
            // The second action, the map action, carries the pending alarm data in its intent, so
            // fromIntent can read back the place the alarm used.
            val place = ZensaBexPendingAlarmData.fromIntent(shadowOf(shown.actions[1].actionIntent).savedIntent).addressGps!!
            // Compares latitude and longitude as a pair, so values that are swapped fail as well.
            assertEquals(50.087 to 14.421, place.gpsLat to place.gpsLon)
        } finally {
            app.close()
            System.clearProperty(LocationChooser.PROPERTY)
        }
    }
}
