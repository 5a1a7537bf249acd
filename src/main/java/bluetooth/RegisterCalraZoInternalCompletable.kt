/*
 * Registers one clip device, identified by a MAC address set through a chained setter, as a
 * deferred Completable task.
 */
package bluetooth

import com.pelrano.sensorsafe.data.model.db.ClipDevice
import app.devices.DeviceConnectionManager
import io.reactivex.Completable
import javax.inject.Inject
import app.task.CompletableTask

class RegisterCalraZoInternalCompletable @Inject constructor(
    private val internalSensorDeviceStore: DeviceConnectionManager
) : CompletableTask() {

    private lateinit var macAddress: String

    private fun addDevice() {
        internalSensorDeviceStore.registerClipDevice(ClipDevice(macAddress))
    }

    /**
     * The lateinit macAddress is read only when the Completable is subscribed; if it is still
     * unset at that point, the access throws and the Completable fails.
     */
    override fun prepare(): Completable {
        return Completable.fromAction(this::addDevice)
    }

    fun setMacAddress(macAddress: String): RegisterCalraZoInternalCompletable {
        this.macAddress = macAddress
        return this
    }

}
