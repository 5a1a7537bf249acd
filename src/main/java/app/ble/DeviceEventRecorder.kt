/*
 * Turns seat, clip, dongle and connection callbacks into timestamped DeviceEvent values and
 * forwards each one to one optional sink. Every callback stamps the event with clock.instant(),
 * builds identifiers from MAC addresses and passes the event to dispatch. Shared helpers turn
 * stored clip records into clip states, derive vehicle state only for a supported device and car
 * pair, and map vehicle types to engine types. Adding a clip also reads its seat record from the
 * database. Several callbacks apply !! to a parsed vehicle type or a seat lookup, so they throw
 * when that result is null.
 */
package app.ble

import android.net.Uri
import com.pelrano.sensorsafe.data.model.annotation.VehicleType
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import cz.obtano.bleconnect.DeviceConnection
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton
import app.action.CalraZoType
import app.action.ClipIdentifier
import app.action.DongleIdentifier
import app.action.SS2DongleInfo
import app.action.SS2DongleSummary
import app.action.EngineType
import app.action.SS2ClipInfo
import app.action.SS2ConnectedClipState
import app.action.Temperature
import app.action.SS2DongleVehicleState
import app.action.DeviceEvent
import app.action.DeviceEvent.SS2ZensaBexCancelledEvent
import app.action.DeviceEvent.SS2ZensaBexTriggeredEvent
import app.action.DeviceEvent.SS2ClipAddedEvent
import app.action.DeviceEvent.SS2ClipRemovedEvent
import app.action.DeviceEvent.SS2DongleAddedEvent
import app.action.DeviceEvent.SS2DongleConnectedEvent
import app.action.DeviceEvent.SS2DongleConnectingEvent
import app.action.DeviceEvent.SS2DongleDisconnectedEvent
import app.action.DeviceEvent.SS2DongleDiscoveredEvent
import app.action.DeviceEvent.SS2DongleInfoUpdatedEvent
import app.action.DeviceEvent.SS2DongleReadyEvent
import app.action.DeviceEvent.SS2DongleRemovedEvent
import app.action.DeviceEvent.SS2DongleSearchingEvent
import app.action.DeviceEvent.SS2DongleSummaryUpdatedEvent
import app.action.DeviceEvent.SS2DongleVehicleTypeUpdatedEvent
import app.database2.DatabaseProvider
import app.factories.ProductInfo

@Singleton
class DeviceEventRecorder @Inject constructor(
    private val clock: Clock,
    private val sensorSafeDatabase: DatabaseProvider
) : SeatListener {

    /**
     * Null until setListener is called. While it is null, every callback still builds its event,
     * but dispatch drops it.
     */
    private var listener: DeviceEventSink? = null

    // Mapper Functions

    private fun CalraZo.toClipState(): SS2ConnectedClipState {
        // isActive is always true here. deviceType falls back to CHEST_CLIP_DEBUG when no
        // CalraZoType code equals versionType, so an unmatched version code still yields a clip
        // state.
        return SS2ConnectedClipState(
            identifier = ClipIdentifier(macAddress = ownMac),
            isActive = true,
            isBatteryLow = isLowBattery,
            isBuckled = isBuckled,
            temperature = Temperature(celsius = temperature.toFloat()),
            deviceType = CalraZoType.values().firstOrNull { it.code == versionType } ?: CalraZoType.CHEST_CLIP_DEBUG
        )
    }

    /**
     * Returns a vehicle state only when the device type is OBD_US and the parsed vehicle type has
     * car-info support. For example, an OBD_US device with an unsupported vehicle type gets null,
     * and so does a supported car on another device type.
     */
    private fun buildCarInfo(device: SensorDevice, car: Car): SS2DongleVehicleState? {
        val supportedDevice = device.deviceType == DeviceType.OBD_US
        // Both flags are computed before the check, so this !! throws for an unparseable car.type
        // even when the device is not OBD_US.
        val supportedCar = VehicleType.hasCarInfoSupport(VehicleType.from(car.type)!!)

        return when (supportedDevice && supportedCar) {
            true ->
                SS2DongleVehicleState(isOn = car.isStarted, isDriving = car.isMoving, isAlarming = car.isAlarming)
            false -> null
        }
    }

    /**
     * The when is used as an expression with no else branch, so it must cover every VehicleType. A
     * new VehicleType case needs a branch here, or this will not compile.
     */
    private fun mapVehicleType(type: VehicleType) =
        when (type) {
            VehicleType.ICE -> EngineType.ICE
            VehicleType.HYBRID -> EngineType.HYBRID
            VehicleType.SIMULATOR -> EngineType.SIMULATOR
            VehicleType.OBD_DISABLED -> EngineType.NO_OBD_2
            VehicleType.MAZDA -> EngineType.ICE_MAZDA
        }

    // Event Dispatch

    private fun dispatch(event: DeviceEvent) = listener?.emit(event)

    // Events Handling

    override fun onSeatAdded(obdDevice: SensorDevice, parsedChestClips: List<CalraZo>, car: Car) {
        // Only clips with isRegistered set appear in the summary. With three parsed clips of which
        // one is registered, the event lists one clip state.
        val event = SS2DongleSummaryUpdatedEvent(
            timestamp = clock.instant(),
            identifier = DongleIdentifier(macAddress = obdDevice.macAddress),
            summary = SS2DongleSummary(
                connectedClips = parsedChestClips.filter { it.isRegistered }.map { it.toClipState() },
                vehicleState = this.buildCarInfo(obdDevice, car)
            )
        )
        dispatch(event)
    }

    override fun onSeatChanged(obdDevice: SensorDevice, parsedChestClips: List<CalraZo>, car: Car) {
        // Carries the same registered-clip summary as onSeatAdded, plus the firmware version as a
        // string and the mapped engine type. Building the engine type throws when car.type does
        // not parse.
        val event = SS2DongleReadyEvent(
            timestamp = clock.instant(),
            identifier = DongleIdentifier(macAddress = obdDevice.macAddress),
            summary = SS2DongleSummary(
                connectedClips = parsedChestClips.filter { it.isRegistered }.map { it.toClipState() },
                vehicleState = this.buildCarInfo(obdDevice, car)
            ),
            firmwareVersion = obdDevice.firmwareVersion.toString(),
            vehicleType = mapVehicleType(VehicleType.from(car.type)!!)
        )
        dispatch(event)
    }

    override fun onCarDetailLoaded(carDetail: CarDetail) {
        // A blank or whitespace-only description becomes null, so the event carries no car
        // description rather than an empty one.
        val event = SS2DongleInfoUpdatedEvent(
            timestamp = clock.instant(),
            identifier = DongleIdentifier(macAddress = carDetail.obdMacAddress),
            info = SS2DongleInfo(
                carDescription = carDetail.description.takeIf { it.isNotBlank() }
            )
        )
        dispatch(event)
    }

    override fun onRetry() {
        // This event carries only a timestamp and names no dongle or clip.
        val event = SS2ZensaBexCancelledEvent(timestamp = clock.instant())
        dispatch(event)
    }

    override fun onClipDeviceRemoved(clipDevice: ClipDevice) {
        val event = SS2ClipRemovedEvent(
            timestamp = clock.instant(),
            identifier = ClipIdentifier(macAddress = clipDevice.macAddress)
        )
        dispatch(event)
    }

    override fun onClipDeviceAdded(clipDevice: ClipDevice) {
        // Looks up the seat by the clip's MAC address. The !! throws when no seat is stored for
        // it, so the seat row must exist before this callback runs.
        val seat = sensorSafeDatabase.database.seatDao().getSeat(clipDevice.macAddress)!!
        // The clip-added event is built from the stored seat record.
        val event = SS2ClipAddedEvent(
            timestamp = clock.instant(),
            identifier = ClipIdentifier(macAddress = clipDevice.macAddress),
            clipInfo = SS2ClipInfo(
                name = seat.name,
                productInfo = ProductInfo(seat),
                image = seat.seatCustomIcon?.let { Uri.parse(it) }
            )
        )
        // The name, product info and icon all come from the stored seat, and a null seatCustomIcon
        // leaves image null instead of being parsed.
        dispatch(event)
    }

    override fun onSensorClipsUpdated(triggeredBy: SensorDevice, chestClips: List<CalraZo>) {
        // Every clip passed in is listed by MAC address. Unlike the seat events, nothing here is
        // filtered on isRegistered.
        val event = SS2ZensaBexTriggeredEvent(
            timestamp = clock.instant(),
            triggeredBy = DongleIdentifier(macAddress = triggeredBy.macAddress),
            clips = chestClips.map { ClipIdentifier(macAddress = it.ownMac) }
        )
        dispatch(event)
    }

    override fun onCarSelected(car: Car) {
        // The dongle is identified by the car's obdDeviceMac rather than by a SensorDevice, and
        // the engine type mapping throws when car.type does not parse.
        val event = SS2DongleVehicleTypeUpdatedEvent(
            timestamp = clock.instant(),
            identifier = DongleIdentifier(car.obdDeviceMac),
            vehicleType = mapVehicleType(VehicleType.from(car.type)!!)
        )
        dispatch(event)
    }

    override fun onSensorDeviceRemoved(sensorDevice: SensorDevice) {
        val event = SS2DongleRemovedEvent(
            timestamp = clock.instant(),
            identifier = DongleIdentifier(sensorDevice.macAddress)
        )
        dispatch(event)
    }

    override fun onSensorDeviceAdded(sensorDevice: SensorDevice) {
        // The dongle-added event carries no info.
        val event = SS2DongleAddedEvent(
            timestamp = clock.instant(),
            identifier = DongleIdentifier(sensorDevice.macAddress),
            info = SS2DongleInfo(carDescription = null)
        )
        dispatch(event)
    }

    override fun onDeviceConnected(deviceConnection: DeviceConnection) {
        // The identifier is built once before the branch, so every connection state reports the
        // same dongle MAC address.
        val dongleIdentifier = DongleIdentifier(macAddress = deviceConnection.deviceIdentifier.macAddress)
        // Each of the five connection states handled here maps to exactly one dongle event. Only
        // Found also passes the connectable flag and the rssi.
        when (deviceConnection) {
            is DeviceConnection.Disconnected -> dispatch(
                SS2DongleDisconnectedEvent(
                    timestamp = clock.instant(),
                    identifier = dongleIdentifier
                )
            )
            is DeviceConnection.Connecting -> dispatch(
                SS2DongleConnectingEvent(
                    timestamp = clock.instant(),
                    identifier = dongleIdentifier
                )
            )
            is DeviceConnection.Connected -> dispatch(
                SS2DongleConnectedEvent(
                    timestamp = clock.instant(),
                    identifier = dongleIdentifier
                )
            )
            is DeviceConnection.Searching -> dispatch(
                SS2DongleSearchingEvent(
                    timestamp = clock.instant(),
                    identifier = dongleIdentifier
                )
            )
            is DeviceConnection.Found -> dispatch(
                SS2DongleDiscoveredEvent(
                    timestamp = clock.instant(),
                    identifier = dongleIdentifier,
                    isConnectable = deviceConnection.connectable,
                    rssi = deviceConnection.rssi
                )
            )
        }

    }

    /**
     * Replaces any earlier sink, so only the latest one receives events. Passing null stops
     * delivery.
     */
    fun setListener(listener: DeviceEventSink?) {
        this.listener = listener
    }
}
