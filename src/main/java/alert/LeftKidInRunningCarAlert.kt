/*
 * Warns when buckled, registered chest clips are in a car whose engine is started but which is not
 * moving. update only caches the latest clip count and the started and moving flags.
 * checkAndNotify, called separately, checks that cache, adapter readiness and the registered OBD
 * devices, then posts the notification and logs a tracking event with or without a location.
 * onDisconnected clears the cache and withdraws the notification.
 */
package alert

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import alert.event.AlertChildLeftBehindMotorOnEvent
import alert.event.AlertChildLeftBehindMotorOnNoLocationEvent
import app.alert.AlertCode
import app.devices.DeviceConnectionManager
import app.extensions.notifyIfPermitted
import app.location.LocationObservable
import sensor.bluetooth.ObdSensorManager
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeftKidInRunningCarAlert @Inject constructor(
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val obdBluetoothAdapter: ObdSensorManager,
    private val lastLocationMayber: LocationObservable,
    private val internalSensorDeviceStore: DeviceConnectionManager,
    private val tracker: TrackingDispatcher,
    private val leftKidInRunningCarNotificationFactory: LeftKidInRunningCarNotificationFactory
) {

    private var moving = false
    private var started = false
    /**
     * Holds the number of buckled, registered clips from the last update, not the map itself.
     */
    private var chestClips = 0

    fun update(obdDevice: SensorDevice, car: Car, chestClips: Map<String, CalraZo>) {
        val activeChestClips = chestClips.filterValues { it.isBuckled && it.isRegistered }
        val activeChestClipsCount = activeChestClips.count()

        this.chestClips = activeChestClipsCount
        started = car.isStarted
        moving = car.isMoving
    }

    fun onDisconnected(obdDevice: SensorDevice) {
        moving = false
        started = false
        chestClips = 0
        notificationManagerCompat.cancel(AlertCode.LEFT_KID_IN_RUNNING_CAR.code)
    }

    fun checkAndNotify(obdDevice: SensorDevice) {
        // blockingFirst waits on the calling thread until the registered-device stream emits its
        // first list; an empty list suppresses the alert.
        if (obdBluetoothAdapter.isReady()
            && internalSensorDeviceStore.observeRegisteredObdDevices().blockingFirst().isNotEmpty()
            && !moving
            && started
            && chestClips > 0
        ) {
            // notify user
            notificationManagerCompat.notifyIfPermitted(
                context,
                AlertCode.LEFT_KID_IN_RUNNING_CAR.code,
                leftKidInRunningCarNotificationFactory.buildNotification()
            )
            requestLastLocation()
        }
    }

    private fun requestLastLocation() {
        // The first callback receives a location and logs its coordinates; the second takes no
        // argument and logs the no-location event.
        lastLocationMayber.executeWithError(
            { location ->
                // we had previots location - use it
                tracker.dispatch(
                    AlertChildLeftBehindMotorOnEvent(location.latitude, location.longitude)
                )
            },
            {
                tracker.dispatch(AlertChildLeftBehindMotorOnNoLocationEvent())
            }
        )
    }
}
