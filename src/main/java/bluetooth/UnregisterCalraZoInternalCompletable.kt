/*
 * Unregisters one clip device, built from a MAC address set through a chained setter, as a
 * deferred Completable task that mirrors the register task.
 */
package bluetooth

import com.pelrano.sensorsafe.data.model.db.ClipDevice
import app.devices.DeviceConnectionManager
import io.reactivex.Completable
import javax.inject.Inject
import app.task.CompletableTask

class UnregisterCalraZoInternalCompletable @Inject constructor(
        private val internalSensorDeviceStore: DeviceConnectionManager
) : CompletableTask() {

    private lateinit var macAddress: String

    private fun removeDevice() {
        internalSensorDeviceStore.unregisterClipDevice(ClipDevice(macAddress))
    }

    /**
     * Each subscription builds a new ClipDevice from the current macAddress, and an unset address
     * makes the Completable fail.
     */
    override fun prepare(): Completable {
        return Completable.fromAction(this::removeDevice)
    }

    fun setMacAddress(macAddress: String): UnregisterCalraZoInternalCompletable {
        this.macAddress = macAddress
        return this
    }

}
