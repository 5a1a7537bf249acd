/*
 * Sends a device type change for the device set by withDeviceAndType to the bound Bluetooth
 * service, wrapping the type in DeviceTypeWrapper. The service is looked up only when the
 * Completable runs.
 */
package app.device2

import app.task.CompletableTask
import io.reactivex.Completable
import com.pelrano.sensorsafe.data.model.aildwrapper.DeviceTypeWrapper
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import javax.inject.Inject

class UpdateDeviceTypeAction
@Inject internal constructor(private val bluetoothServiceDelegate: BluetoothServiceDelegate) : CompletableTask() {

    private lateinit var obdDevice: SensorDevice
    private lateinit var newDeviceType: DeviceType

    fun withDeviceAndType(obdDevice: SensorDevice, newDeviceType: DeviceType): UpdateDeviceTypeAction {
        this.obdDevice = obdDevice
        this.newDeviceType = newDeviceType

        return this
    }

    override fun prepare(): Completable {
        return Completable.fromCallable(this::runUpdateDeviceType)
    }

    // If no service is bound, error throws IllegalStateException, which fromCallable delivers as
    // onError. The fields are read at run time, not at prepare, so a later withDeviceAndType call
    // changes an already prepared Completable.
    private fun runUpdateDeviceType() {
        val service = bluetoothServiceDelegate.getService()
                ?: error("Service not bind")

        service.updateDeviceType(obdDevice, DeviceTypeWrapper(newDeviceType))
    }
}
