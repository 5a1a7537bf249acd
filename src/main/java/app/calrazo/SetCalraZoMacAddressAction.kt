/*
 * Sends the stored CalraZo MAC address to the Bluetooth service's connectAddress each time the
 * returned Completable is subscribed.
 */
package app.calrazo

import app.task.CompletableTask
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import javax.inject.Inject

class SetCalraZoMacAddressAction @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
) : CompletableTask() {

    /**
     * This must be set before prepare() is subscribed, or reading it throws.
     */
    private lateinit var calraZoMacAddress: String

    fun setCalraZoMacAddress(calraZoMacAddress: String): SetCalraZoMacAddressAction {
        this.calraZoMacAddress = calraZoMacAddress
        return this
    }

    override fun prepare() =
        Completable.fromAction { sendCalraZoMacAddress(this) }

    /**
     * When getService() returns null, the call is skipped and the Completable still completes
     * normally, with no error.
     */
    private fun sendCalraZoMacAddress(action: SetCalraZoMacAddressAction) {
        bluetoothServiceDelegate.getService()?.connectAddress(action.calraZoMacAddress)
    }
}
