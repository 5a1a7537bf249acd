/*
 * Posts the empty-battery notification for chest clips that are buckled, registered and low on
 * battery. Each update first passes every clip in the map to updateClip, then runs checkExpired.
 * updateClip starts tracking a newly qualifying clip and posts at once, or drops a clip that no
 * longer qualifies without posting. checkExpired drops entries older than two minutes and posts
 * again, so a clip that still qualifies is tracked anew and posted on the next update.
 */
package alert

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.alert.AlertCode
import app.extensions.notifyIfPermitted
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import java.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmptyBatteryClipAlert @Inject constructor(
    private val context: Context,
    private val clock: Clock,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val emptyBatterySS2ClipNotificationFactory: EmptyBatteryNotificationFactory
) {

    /**
     * Keyed by CalraZo, so repeat detection depends on CalraZo equality; a clip is tracked at
     * most once.
     */
    private val clipLowSince = HashMap<CalraZo, Long>()

    private fun trackClip(clip: CalraZo) {
        clipLowSince[clip] = clock.millis()
        sendAlert()
    }

    private fun checkExpired() {
        // iterate over a copy, entries are removed while looping
        for ((clip, lowSince) in clipLowSince.toMap()) {
            // The comparison is strict: an entry tracked at 1000 ms expires only at the first
            // check after the clock passes 121000.
            if ((lowSince + alertDelayMillis) < clock.millis()) {
                untrackClip(clip)
            }
        }
    }

    private fun untrackClip(clip: CalraZo) {
        clipLowSince.remove(clip)
        sendAlert()
    }

    private fun updateClip(clip: CalraZo) {
        if (clip.isBuckled && clip.isLowBattery && clip.isRegistered) {
            if (!clipLowSince.containsKey(clip)) {
                trackClip(clip)
            }
        } else {
            // A clip that stops qualifying is removed silently, unlike expiry, which goes through
            // untrackClip and posts.
            clipLowSince.remove(clip)
        }
    }

    fun update(obdDevice: SensorDevice, car: Car, chestClips: Map<String, CalraZo>) {
        for (clip in chestClips.values) {
            updateClip(clip)
        }
        checkExpired()
    }

    fun onConnected(obdDevice: SensorDevice) {
        // nothing
    }

    fun onDisconnected(obdDevice: SensorDevice) {
        // nothing
    }

    private fun sendAlert() {
        notificationManagerCompat.notifyIfPermitted(
            context,
            AlertCode.EMPTY_BATTERY.code,
            emptyBatterySS2ClipNotificationFactory.buildNotification()
        )
    }

    companion object {
        private val alertDelayMillis = TimeUnit.MINUTES.toMillis(2)
    }
}
