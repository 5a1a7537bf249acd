package alert

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import alert.event.AlertBuckledClipCountEvent
import app.alert.AlertCode
import app.extensions.notifyIfPermitted
import app.persistence.StorageCache
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NumberOfClipsNotifier @Inject constructor(
    private val context: Context,
    private val persistence: StorageCache,
    private val tracker: TrackingDispatcher,
    private val numberOfClipsNotificationFactory: ClipCountNotificationFactory,
    private val notificationManagerCompat: NotificationManagerCompat
) {
    /**
     * Latch so the comparison runs once per ride; reset when the car stops or the device connects
     * or disconnects.
     */
    private var notified = false
    /**
     * Runs on every clip update. Only buckled and registered clips count; with zero of them
     * nothing is compared or saved, so a ride with no clips never lowers the stored count.
     */
    fun update(obdDevice: SensorDevice, car: Car, chestClips: Map<String, CalraZo>) {
        //get current connection # of clips
        val currentClipsConnected =
            chestClips.values.filter { calraZo -> calraZo.isBuckled && calraZo.isRegistered }.size

        // if the car is running, and the current number of clips is greater than zero
        if (car.isStarted && currentClipsConnected > 0 && !notified) {
            //dont do it again for this ride
            notified = true
            //get persisted clips from last ride
            val lastRideConnectedClips = persistence.put(LAST_RIDE_BUCKLED_CLIPS, 0)
            //if the last ride had more buckled clips than the current one then notify
            if (lastRideConnectedClips > currentClipsConnected) {
                // Fires only when fewer clips are buckled now than last ride, e.g. 2 last ride and
                // 1 now; an equal or higher count stays silent.
                notificationManagerCompat.notifyIfPermitted(
                    context,
                    AlertCode.NUMBER_OF_CLIPS.code,
                    numberOfClipsNotificationFactory.buildNotification(
                        currentClipsConnected,
                        lastRideConnectedClips
                    )
                )
                // The tracking event is sent even if the notification was not permitted.
                tracker.dispatch(
                    AlertBuckledClipCountEvent(
                        prev = lastRideConnectedClips,
                        now = currentClipsConnected
                    )
                )
            }
            //store current clip count for next ride
            persistence.save(LAST_RIDE_BUCKLED_CLIPS, currentClipsConnected)
        }

        // A stopped car clears the warning and re-arms the latch, so the next start compares
        // again.
        if (!car.isStarted) {
            cancelNotification()
            notified = false
        }
    }

    fun onDeviceConnected(obdDevice: SensorDevice) {
        notified = false
        cancelNotification()
    }

    fun onDeviceDisconnected(obdDevice: SensorDevice) {
        notified = false
        cancelNotification()
    }

    /**
     * Cancels by the same id used to post, so a repost replaces rather than stacks.
     */
    private fun cancelNotification() {
        notificationManagerCompat.cancel(AlertCode.NUMBER_OF_CLIPS.code)
    }

    companion object {
        private const val LAST_RIDE_BUCKLED_CLIPS = "last_ride_buckled_clips"
    }
}
