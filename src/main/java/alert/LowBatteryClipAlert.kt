/*
 * Posts a low-battery notification while any registered chest clip reports low battery, at most
 * once per five minutes, and logs a tracking event for the SS2 device type with each post.
 * Connection callbacks leave the throttle untouched.
 */
package alert

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import alert.event.LowBatteryAlertTrackedEvent
import app.alert.AlertCode
import app.device.DeviceType2
import app.extensions.notifyIfPermitted
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import java.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LowBatteryClipAlert @Inject constructor(
    private val clock: Clock,
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val tracker: TrackingDispatcher,
    private val lowBatterySS2ClipNotificationFactory: LowBatteryNotificationFactory
) {

    /**
     * Starts at 0, so the first qualifying update alerts at once; after that it holds the clock
     * time of the last post.
     */
    private var lastAlertTime = 0L

    fun update(obdDevice: SensorDevice, car: Car, chestClips: Map<String, CalraZo>) {
        // Unlike the empty-battery alert, a clip does not need to be buckled here.
        val hasLowBattery = chestClips.values.any { it.isLowBattery && it.isRegistered }
        // Example: after a post at 1000000 ms, the next post can happen only once the clock passes
        // 1300000.
        if (hasLowBattery &&
            (lastAlertTime + alertIntervalMillis < clock.millis())
        ) {
            sendAlert()
            tracker.dispatch(LowBatteryAlertTrackedEvent(DeviceType2.SS2_DEVICE_TYPE))
            lastAlertTime = clock.millis()
        }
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
            AlertCode.LOW_BATTERY.code,
            lowBatterySS2ClipNotificationFactory.buildNotification()
        )
    }

    companion object {
        private val alertIntervalMillis = TimeUnit.MINUTES.toMillis(5)

    }
}
