/*
 * Warns when a registered OBD device reports a car whose VIN differs from the last VIN stored for
 * that device's MAC. updateConnectedMacs caches the MACs of registered OBD devices, and onCarData
 * compares and stores VINs per MAC in StorageCache. reset empties the cache and withdraws the
 * posted alert. onCarData does nothing for a device until updateConnectedMacs has cached its MAC.
 */
package alert

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.alert.AlertCode
import app.devices.DeviceConnectionManager
import app.extensions.notifyIfPermitted
import app.persistence.StorageCache
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectedToDifferentCarNotifier @Inject constructor(
    private val persistence: StorageCache,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val connectedToDifferentCarNotificationFactory: ConnectedToDifferentCarNotificationFactory,
    private val context: Context,
    private val internalSensorDeviceStore: DeviceConnectionManager
) {
    /**
     * Replaced only by updateConnectedMacs and emptied by reset; the list has no synchronization
     * of its own.
     */
    private var connectedMacs: MutableList<String> = mutableListOf()

    fun onCarData(
        obdDevice: SensorDevice,
        car: Car,
        chestClips: Map<String, CalraZo>
    ) {
        // Keeps only entries equal to the car's OBD MAC. The loop runs once per matching cached
        // entry, or not at all when the MAC is not cached.
        val connect = connectedMacs.filter { it == car.obdDeviceMac }
        for(mac in connect) {
            val lastStickerMac = persistence.put("last_connected_vin$mac", "") as String

            // Alerts only when both VINs are known and differ. Stored "A" with car "B" notifies,
            // while an empty stored VIN or an empty car VIN stays quiet.
            if (lastStickerMac != car.vin && lastStickerMac != "" && car.vin != "") {
                showNotification()
            }

            // The stored value follows the latest non-empty VIN, so the next change is measured
            // against this car.
            if (car.vin != "" && car.vin != lastStickerMac) {
                persistence.save("last_connected_vin$mac", car.vin)
            }
        }
    }

    // cached macs
    fun updateConnectedMacs(obdDevice: SensorDevice) {
        val observedDevices = internalSensorDeviceStore.observeRegisteredObdDevices().blockingFirst()
        // An empty device list leaves the previous cache as it was rather than clearing it.
        if (observedDevices.isNotEmpty()) {
            connectedMacs = internalSensorDeviceStore.observeRegisteredObdDevices().blockingFirst()
                .map { it.macAddress }.toMutableList()
        }
    }

    fun reset(obdDevice: SensorDevice) {
        connectedMacs.clear()
        // Uses the same id as showNotification, so this removes any alert already posted.
        notificationManagerCompat.cancel(AlertCode.CONNECTED_TO_DIFFERENT_CAR.code)
    }

    private fun showNotification() {
        notificationManagerCompat.notifyIfPermitted(
            context = context,
            notificationId = AlertCode.CONNECTED_TO_DIFFERENT_CAR.code,
            notification = connectedToDifferentCarNotificationFactory.buildDifferentCarNotification()
        )
    }

    companion object {
    }
}
