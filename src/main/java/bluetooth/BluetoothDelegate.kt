/*
 * Wraps a request asking the Bluetooth service to clear the pairing for a car description, as a
 * Completable task configured through a chained setter.
 */
package bluetooth

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import javax.inject.Inject
import app.task.CompletableTask

class BluetoothDelegate @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate
) : CompletableTask() {

    private lateinit var carDescription: String

    private fun sendCarDescription() {
        bluetoothServiceDelegate.service?.clearPairing(carDescription)
    }

    /**
     * fromAction reads carDescription only on subscription, so it must be set before then. If
     * service is null, nothing is sent and the Completable still completes.
     */
    override fun prepare(): Completable {
        return Completable.fromAction(this::sendCarDescription)
    }

    fun setCarDescription(carDescription: String): BluetoothDelegate {
        this.carDescription = carDescription
        return this
    }

}
