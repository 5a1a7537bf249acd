package app.obd2

import app.devices.CarRepository
import app.devices.DeviceConnectionManager
import app.ble.SeatListener
import app.task.FlowableTask
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import sensor.bluetooth.ObdSensorManager
import obd.SystemSummary
import javax.inject.Inject

/**
 * This class manages the flow of data for the ObdSystemSummaryMessage data structure.
 */
class ObdSystemSummaryStream @Inject constructor(
    private val obdBluetoothAdapter: ObdSensorManager,
    private val internalBluetoothCarStore: CarRepository,
    private val internalSensorDeviceStore: DeviceConnectionManager,
    private val eventForwarder: SeatListener,
) : FlowableTask<Pair<Car, List<CalraZo>>>() {

    private lateinit var obdDevice: SensorDevice

    // Filters all the registered OBD devices to find the one that matches the obdDevice.
    private fun findMatchingDevice(device: SensorDevice, registeredDevices: Set<SensorDevice>): Observable<SensorDevice> {
        // Matching is by MAC address only. If no registered device matches, nothing is emitted, so
        // combineLatest waits for that stream.
        return registeredDevices.firstOrNull { it.macAddress == device.macAddress }?.let { Observable.just(it) } ?: Observable.empty()
    }

    // Generates the ObdSystemSummaryMessage from the combination of the OBD data, registered chest clips and matched OBD device.
    private fun buildSummary(deviceInformation: Triple<SystemSummary, Set<ClipDevice>, SensorDevice>): ObdSystemSummaryMessage {
        val (obdData, registeredChestClips, obdDevice) = deviceInformation
        // The car repository derives the car state and clip list from the raw summary and the
        // registered clips.
        val (car, chestClips) = internalBluetoothCarStore.updateCarState(obdDevice, obdData, registeredChestClips)
        return ObdSystemSummaryMessage(car, chestClips, obdDevice, obdData.flag)
    }

    // Forwards the ObdSystemSummaryMessage event for processing.
    private fun forwardEvent(obdSummary: ObdSystemSummaryMessage) {
        val (car, chestClips, obdDevice, updated) = obdSummary
        // An update flag of false is forwarded as a seat change and true as a seat addition.
        return if (updated.not())
            eventForwarder.onSeatChanged(obdDevice, chestClips, car)
        else eventForwarder.onSeatAdded(obdDevice, chestClips, car)
    }

    private fun toCarAndClips(summary: ObdSystemSummaryMessage): Pair<Car, List<CalraZo>> {
        return summary.car to summary.chestClips
    }

    override fun prepare(): Flowable<Pair<Car, List<CalraZo>>> {
        val systemSummaryStream = obdBluetoothAdapter
            .observeSummary(obdDevice)
            .toFlowable(BackpressureStrategy.LATEST)

        val registeredClipsStream = internalSensorDeviceStore
            .observeRegisteredClipDevices()
            .toFlowable(BackpressureStrategy.LATEST)

        val obdDeviceStream = internalSensorDeviceStore
            .observeRegisteredObdDevices()
            .flatMap { findMatchingDevice(obdDevice, it) }
            .toFlowable(BackpressureStrategy.LATEST)

        // Nothing is emitted until all three streams have produced a value; after that, each new
        // value from any stream rebuilds the summary with the latest of the others.
        return Flowable.combineLatest(systemSummaryStream, registeredClipsStream, obdDeviceStream)
        { obdSummary, buckledClips, device -> Triple(obdSummary, buckledClips, device) }
            .map { buildSummary(it) }
            .doOnNext(::forwardEvent)
            .map { toCarAndClips(it) }
    }

    /**
     * Must be called before prepare, which reads obdDevice when building both the summary
     * and the device streams.
     */
    fun withObdDevice(obdDevice: SensorDevice): ObdSystemSummaryStream {
        this.obdDevice = obdDevice
        return this
    }
}
