/*
 * Wraps a call to the bound bluetooth service's disconnectDevice for one OBD device in a
 * Completable task, with the device set through withObdDevice before subscription.
 */
package app.obd2

import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.tools.exception.InternalBluetoothException
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Action that handles the connection of an OBDII device.
 */
class ConnectObdDeviceAction @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate
) : CompletableTask() {

    lateinit var obdDevice: SensorDevice

    override fun prepare(): Completable {
        // fromCallable defers the call to subscription, so obdDevice must be set by then or
        // reading it throws; any exception surfaces as the Completable's error.
        return Completable.fromCallable { connectDevice() }
    }

    private fun connectDevice() {
        bluetoothServiceDelegate
            .getService()
            ?.disconnectDevice(obdDevice) ?: throw InternalBluetoothException("InternalBluetoothService is not binded!")
    }

    fun withObdDevice(obdDevice: SensorDevice): ConnectObdDeviceAction {
        this.obdDevice = obdDevice
        return this
    }
}
