/*
 * Looks up a stored device by MAC address, sets its reconnectAt to the given time, saves that copy
 * through the connection manager and emits it as a Single.
 */
package app.device2

import app.devices.DeviceConnectionManager
import app.task.SingleTask
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject
import kotlin.properties.Delegates

class UpdateReconnectTimeAction
@Inject internal constructor(private val internalSensorDeviceStore: DeviceConnectionManager) : SingleTask<SensorDevice>() {

    private lateinit var obdDeviceMac: String

    // Delegates.notNull throws IllegalStateException if this is read before
    // withMacAndReconnectTime sets it.
    private var reconnectAt: Long by Delegates.notNull()

    fun withMacAndReconnectTime(obdDeviceMac: String, reconnectAt: Long): UpdateReconnectTimeAction {
        this.obdDeviceMac = obdDeviceMac
        this.reconnectAt = reconnectAt

        return this
    }

    override fun prepare(): Single<SensorDevice> {
        return Single.fromCallable(this::runUpdateReconnectTime)
    }

    private fun runUpdateReconnectTime(): SensorDevice? {
        // When no device matches the MAC, nothing is saved and the callable returns null.
        return internalSensorDeviceStore.getSensorDevice(obdDeviceMac)?.copy(reconnectAt = reconnectAt)
                ?.also(internalSensorDeviceStore::updateObdDevice)
    }

}
