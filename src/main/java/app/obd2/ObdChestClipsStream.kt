package app.obd2

import app.devices.SensorStateStore
import app.task.FlowableTask
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.tools.exception.NoObdDeviceException
import com.pelrano.sensorsafe.tools.exception.TooManyObdDevicesException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

// A stream that provides a list of chest clips associated with an OBD device.
class ObdChestClipsStream @Inject constructor(
    private val obdBluetoothStore: SensorStateStore,
) : FlowableTask<List<CalraZo>>() {

    /**
     * Holds the devices marked connected in the most recent status emission; it is overwritten on
     * each one.
     */
    private var obdDevices: List<SensorDevice> = emptyList()

    // Checks if the chest clip is compatible with the OBD device
    private fun isClipCompatible(obdDevice: SensorDevice, calraZo: CalraZo): Boolean {
        return when (obdDevice.deviceType) {
            // US OBD devices accept every clip; EU devices accept only clips whose seat type
            // version reports SS2.
            DeviceType.OBD_US -> true
            DeviceType.OBD_EU -> CalraZo.SeatTypeVersion.fromInt(calraZo.versionType).isSS2
        }
    }

    // Selects a single OBD device from the list of connected devices
    private fun selectSingleObdDevice(connectedObdDevices: List<Pair<SensorDevice, Boolean>>): SensorDevice {
        // Only pairs whose flag is true count as connected devices.
        this.obdDevices = connectedObdDevices.filter { it.second }.map { it.first }

        return when {
            // Throwing inside map ends the stream with an error, so zero or several connected
            // devices stop all further clip lists.
            obdDevices.isEmpty() -> throw NoObdDeviceException()
            obdDevices.size > 1 -> throw TooManyObdDevicesException()
            else -> obdDevices.last()
        }
    }

    // Filters the list of chest clips to only include those that are compatible with the OBD device
    private fun filterCompatibleClips(obdDevice: SensorDevice, chestClips: List<CalraZo>): List<CalraZo> {
        return chestClips.filter { isClipCompatible(obdDevice, it) }
    }

    // Keeps only the chest clips that are not registered
    private fun filterUnregisteredClips(chestClips: List<CalraZo>): List<CalraZo> {
        return chestClips.filter { !it.isRegistered }
    }

    // Fetches the list of chest clips associated with the OBD device
    private fun fetchClipsForDevice(obdDevice: SensorDevice): Observable<List<CalraZo>> {
        return obdBluetoothStore.getChestClipsObservable(obdDevice).map { filterCompatibleClips(obdDevice, it) }
    }

    // Prepares the stream for use
    override fun prepare(): Flowable<List<CalraZo>> {
        return obdBluetoothStore.observeDevicesConnectionStatus()
            .map { selectSingleObdDevice(it) }
            .switchMap { fetchClipsForDevice(it) }
            .map { filterUnregisteredClips(it) }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    // Returns this instance
    fun getSelf() = this
}
