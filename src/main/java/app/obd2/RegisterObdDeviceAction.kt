/*
 * Wraps connectDevice on the bound bluetooth service for one OBD device, set through
 * withObdDevice, in a Completable whose work runs on subscription.
 */
package app.obd2

import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.tools.exception.InternalBluetoothException
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Action to register the provided OBD device.
 */
class RegisterObdDeviceAction @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate
) : CompletableTask() {

    private lateinit var obdDevice: SensorDevice

    override fun prepare(): Completable {
        return Completable.fromCallable { registerDevice() }
    }

    // Passes the device to the bound bluetooth service
    private fun registerDevice() {
        // When the chain yields null, as when getService returns null, InternalBluetoothException
        // is thrown and becomes the Completable's error; obdDevice must already be set.
        return bluetoothServiceDelegate
            .getService()
            ?.connectDevice(obdDevice) ?: throw InternalBluetoothException("InternalBluetoothService is not binded!")
    }

    fun withObdDevice(obdDevice: SensorDevice): RegisterObdDeviceAction {
        this.obdDevice = obdDevice
        return this
    }
}
