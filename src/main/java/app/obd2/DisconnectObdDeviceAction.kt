/*
 * Wraps removeDevice on the bound bluetooth service for one OBD device, set through withObdDevice,
 * in a Completable that does its work only on subscription.
 */
package app.obd2

import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Action that handles the disconnection of an OBDII device.
 */
class DisconnectObdDeviceAction @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate
) : CompletableTask() {

    private lateinit var obdDevice: SensorDevice

    override fun prepare(): Completable {
        return Completable.fromAction { disconnectObdDevice() }
    }

    private fun disconnectObdDevice() {
        // A null result, as when getService returns null, throws IllegalStateException, which
        // becomes the Completable's error.
        return bluetoothServiceDelegate.getService()?.removeDevice(obdDevice)
            ?: throw IllegalStateException("InternalBluetoothService is null")
    }

    fun withObdDevice(obdDevice: SensorDevice): DisconnectObdDeviceAction {
        this.obdDevice = obdDevice
        return this
    }
}
