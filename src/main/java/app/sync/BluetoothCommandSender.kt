/*
 * Sends one application command to the bound Bluetooth service when its Completable is subscribed.
 * withCommand must set the command first, because command is lateinit. The command is converted,
 * wrapped and then passed to sendConfig.
 */
package app.sync

import app.action.AppAction
import app.action.CommandConverter
import app.ble.CommandWrapper
import app.task.CompletableTask
import com.pelrano.sensorsafe.tools.exception.InternalBluetoothException
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable

import javax.inject.Inject

class BluetoothCommandSender @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate
) : CompletableTask() {

    lateinit var command: AppAction

    private fun sendCommand() {
        val service = bluetoothServiceDelegate.service
        // An unbound service throws InternalBluetoothException, which fromCallable delivers as the
        // Completable's error.
        if (service == null) {
            throw InternalBluetoothException("InternalBluetoothService is not binded!")
        } else {
            service.sendConfig(CommandWrapper(CommandConverter.convert(command)))
        }
    }

    override fun prepare(): Completable {
        // Deferred, so nothing is sent until subscription.
        return Completable.fromCallable { sendCommand() }
    }

    fun withCommand(command: AppAction): BluetoothCommandSender {
        this.command = command
        return this
    }
}
