/*
 * Passes the stored MAC address to the Bluetooth service's disconnectAddress each time the
 * returned Completable is subscribed.
 */
package app.calrazo

import app.task.CompletableTask
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import javax.inject.Inject

class SetMacAddressAction @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
) : CompletableTask() {

    /**
     * This must be set before prepare() is subscribed, or reading it throws.
     */
    private lateinit var mac: String

    fun setMacAddress(macAddress: String): SetMacAddressAction {
        this.mac = macAddress
        return this
    }

    override fun prepare(): Completable =
        Completable.fromAction { sendMacAddress(this) }

    /**
     * Unlike SetCalraZoMacAddressAction, a null service makes error() throw an
     * IllegalStateException, so the Completable fails instead of completing.
     */
    private fun sendMacAddress(action: SetMacAddressAction) {
        bluetoothServiceDelegate.getService()
            ?.disconnectAddress(action.mac)
            ?: error("Bluetooth service delegate not initialized")
    }
}
