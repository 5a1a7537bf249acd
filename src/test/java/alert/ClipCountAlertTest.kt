/*
 * Builds a NumberOfClipsNotifier on Robolectric's real services and feeds it dongle updates,
 * reading the posted notification back by the NUMBER_OF_CLIPS code.
 */
package alert

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.alert.AlertCode
import app.notification2.NotificationSoundHelper
import app.persistence.StorageCache
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SS2: a ride with fewer buckled clips than the last one warns once, until the car stops. */
@RunWith(RobolectricTestRunner::class)
class ClipCountAlertTest {

    @Test
    fun fewerBuckledClipsThanLastRideWarnOncePerRide() {
        val app = RuntimeEnvironment.getApplication()
        // Without this grant the notification could not be posted on SDK levels that require the
        // runtime permission, and every check would see null.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val system = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notifier = NumberOfClipsNotifier(app, StorageCache(app), TrackingDispatcher(emptyList()),
            ClipCountNotificationFactory(app, NotificationSoundHelper()), NotificationManagerCompat.from(app))
        val dongle = SensorDevice("D0:01", DeviceType.OBD_EU)
        fun car(started: Boolean) = Car(false, started, false, false, "VIN1", 0, "D0:01")
        // Every clip is registered and tied to dongle D0:01, so clips(n) is n registered clips on
        // this dongle.
        fun clips(n: Int) = (1..n).associate { "C$it" to CalraZo(true, 21, 0, false, "C$it", "D0:01").apply { isRegistered = true } }
        fun shown() = system.getNotification(null, AlertCode.NUMBER_OF_CLIPS.code)

        // The first ride with 2 clips sets the count to compare against; nothing shows since there
        // is no earlier ride.
        notifier.update(dongle, car(true), clips(2))
        assertNull(shown())
        notifier.update(dongle, car(false), clips(0))

        // Trace: the last ride had 2 clips and this one has 1; 1 is fewer than 2, so the warning
        // posts and is the only notification.
        notifier.update(dongle, car(true), clips(1))
        assertNotNull(shown())
        assertEquals(1, system.size())
        // The car stops: the warning goes; a ride with as many clips as the last one is quiet.
        notifier.update(dongle, car(false), clips(0))
        assertNull(shown())
        // The last ride had 1 clip and this one has 1, so no warning.
        notifier.update(dongle, car(true), clips(1))
        assertNull(shown())
    }
}
