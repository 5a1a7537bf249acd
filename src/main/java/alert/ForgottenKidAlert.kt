/*
 * Posts an early warning when buckled, registered chest clips remain in a car that stopped after
 * moving, and withdraws it once the car moves or no such clip is left. update runs per reading and
 * shares state with the connection callbacks through three fields: a moved flag, a timer start in
 * lastAlertTime, and whether a warning is out. onConnected and onDisconnected reset all of it and
 * cancel the warning.
 */
package alert

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import alert.event.AlertEvent
import app.alert.AlertCode
import app.extensions.notifyIfPermitted
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import java.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max

@Singleton
class ForgottenKidAlert @Inject constructor(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val forgottenKidEarlyWarningNotificationFactory: ForgottenKidNotificationFactory,
    private val tracker: TrackingDispatcher,
    private val clock: Clock
) {

    private var alertScheduled = false
    private var wasMoving: Boolean? = null
    /**
     * Long.MAX_VALUE means no timer is running; any other value is the clock time from which a
     * four-minute wait is measured.
     */
    private var lastAlertTime: Long = Long.MAX_VALUE

    private fun cancelAlert() {
        // The cancel tracking event is sent only when a warning was scheduled, but the
        // notification is cancelled on every call.
        if (alertScheduled) {
            tracker.dispatch(AlertEvent("alert vehicle stoped buckled clips canceled"))
            alertScheduled = false
        }
        // stop warning if any
        notificationManagerCompat.cancel(AlertCode.FORGOTTEN_KID_EARLY_WARNING.code)
    }

    private fun scheduleAlert(count: Int) {
        // notify user
        notificationManagerCompat.notifyIfPermitted(
            context,
            AlertCode.FORGOTTEN_KID_EARLY_WARNING.code,
            forgottenKidEarlyWarningNotificationFactory.buildNotification(count)
        )
        tracker.dispatch(AlertEvent("alert vehicle stoped buckled clips scheduled"))
        alertScheduled = true
    }

    fun update(obdDevice: SensorDevice, car: Car, chestClips: Map<String, CalraZo>) {
        val activeChestClips = chestClips.filterValues { it.isBuckled && it.isRegistered }
        val activeChestClipsCount = activeChestClips.count()

        if (car.isMoving) {
            wasMoving = true
        }
        if ((car.isAlarming && !car.isMoving && !car.isStarted) && (wasMoving == true)) {
            // A running timer is never overwritten here, so the wait counts from the first
            // qualifying idle update.
            if ((activeChestClipsCount > 0) && (lastAlertTime == Long.MAX_VALUE)) {
                lastAlertTime = clock.millis()
            }
        }

        // max guards against overflow while lastAlertTime is Long.MAX_VALUE
        val logicalLastAlertTime = max(lastAlertTime, lastAlertTime + TimeUnit.MINUTES.toMillis(4))
        // Example: with the timer set at 0, the warning fires at the first update after 240000 ms.
        // The block below then restarts the timer, so the warning repeats every four minutes while
        // the car stays still with clips buckled.
        val alreadyHadIdleTime = logicalLastAlertTime < clock.millis()
        if ((activeChestClipsCount > 0) && alreadyHadIdleTime) {
            wasMoving = false
            lastAlertTime = clock.millis()
            scheduleAlert(activeChestClipsCount)
            tracker.dispatch(AlertEvent("alert vehicle stopped buckled clips"))
        }
        // This check runs after the alert check, so a moving car or a zero clip count clears the
        // timer and any posted warning in the same update.
        if (car.isMoving || activeChestClipsCount == 0) {
            lastAlertTime = Long.MAX_VALUE
            cancelAlert()
        }
    }

    fun onConnected(obdDevice: SensorDevice) {
        wasMoving = false
        lastAlertTime = Long.MAX_VALUE
        cancelAlert()
    }

    fun onDisconnected(obdDevice: SensorDevice) {
        wasMoving = false
        lastAlertTime = Long.MAX_VALUE
        cancelAlert()
    }
}
