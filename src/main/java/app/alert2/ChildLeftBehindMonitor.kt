/*
 * Tracks registered seats and dongles by MAC address and, on each device event, decides whether
 * buckled children appear in devices tied to more than one car description. processEvent records
 * the event, folds it into the device map, and then derives three decisions from the map: whether
 * to alert, whether to clean up, and whether the one-day repeat limit allows a new alert.
 * alertActive and lastAlertTime carry state between calls. The repeat limit compares each event's
 * timestamp with the timestamp stored at the last alert.
 */
package app.alert2

import app.action.ChildPresence
import app.action.DeviceEvent
import app.projection2.InitializationGuard
import app.projection2.ProjectionRequests
import app.schedule.ScheduleFlag
import app.schedule.TrackingRequest
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class ChildLeftBehindMonitor @Inject constructor() {
    private val eventLog = InitializationGuard()

    /**
     * Mutable so that later events can update an entry in place, and updates sent through ?. are
     * ignored for MAC addresses that were never added.
     */
    private data class Device(var carDescription: String?, var connectedAndBuckled: Boolean)

    private val devices = mutableMapOf<String, Device>()

    /**
     * Add and initialization events replace any existing entry with a fresh one that is not
     * buckled. InitializationEvent overwrites entries but never clears devices that are already in
     * the map.
     */
    private fun applyEvent(event: DeviceEvent) {
        when (event) {
            // Construction events are those that are used to reconstruct the state of the monitor.
            is DeviceEvent.InitializationEvent ->
                with(event) {
                    registeredSS2Dongles.forEach { devices[it.identifier.macAddress] = Device(it.info.carDescription, false) }
                    registeredSeats.forEach { devices[it.identifier.macAddress] = Device(it.seatInfo.carDescription, false) }
                }
            is DeviceEvent.SeatAddedEvent -> devices[event.identifier.macAddress] = Device(event.seatInfo.carDescription, false)
            is DeviceEvent.SeatBasicInfoChangedEvent -> devices[event.identifier.macAddress]?.carDescription = event.seatInfo.carDescription
            is DeviceEvent.SeatRemovedEvent -> devices.remove(event.identifier.macAddress)
            is DeviceEvent.CalraZoStateEvent -> devices[event.identifier.macAddress]?.connectedAndBuckled = event.state.childIsPresent is ChildPresence.Present
            is DeviceEvent.CalraZoUpdateEvent -> devices[event.identifier.macAddress]?.connectedAndBuckled = event.state.childIsPresent is ChildPresence.Present
            is DeviceEvent.SeatDisconnectedEvent -> devices[event.identifier.macAddress]?.connectedAndBuckled = false
            is DeviceEvent.SS2DongleAddedEvent -> devices[event.identifier.macAddress] = Device(event.info.carDescription, false)
            is DeviceEvent.SS2DongleInfoUpdatedEvent -> devices[event.identifier.macAddress]?.carDescription = event.info.carDescription
            is DeviceEvent.SS2DongleRemovedEvent -> devices.remove(event.identifier.macAddress)
            is DeviceEvent.SS2DongleReadyEvent -> devices[event.identifier.macAddress]?.connectedAndBuckled = event.summary.connectedClips.any { it.isBuckled }
            is DeviceEvent.SS2DongleSummaryUpdatedEvent -> devices[event.identifier.macAddress]?.connectedAndBuckled = event.summary.connectedClips.any { it.isBuckled }
            is DeviceEvent.SS2DongleDisconnectedEvent -> devices[event.identifier.macAddress]?.connectedAndBuckled = false
            else -> Unit
        }
    }

    /**
     * True from the moment an alert is issued until the cleanup branch clears it.
     */
    private var alertActive = false

    /**
     * Time of the last alert.
     */
    private var lastAlertTime: Instant? = null

    /**
     * Returns shouldAlert even when the repeat limit suppresses the requests, so callers can see
     * the alert condition without a new alert being issued.
     */
    fun processEvent(event: DeviceEvent): ProjectionRequests<Boolean> {
        eventLog.onEvent(event)
        applyEvent(event)

        // find all devices connected and buckled
        val connectedAndBuckledDevices = devices.filter { (_, device) ->
            device.connectedAndBuckled
        }

        // query all car descriptions of connect and buckled devices
        val connectedDeviceCarDescriptions = connectedAndBuckledDevices.values
            .map { it.carDescription ?: "" }
            .filterNot { it.isEmpty() }

        // query the number of distinct car descriptions in order to alert
        val distinctConnectedDeviceCarDescriptionCount = connectedDeviceCarDescriptions.toSet().count()

        // For example, buckled devices described as Car1 and Car2 give a count of 2 and an alert,
        // while two buckled devices both described as Car1 give 1 and no alert. Null and empty
        // descriptions are ignored.
        val shouldAlert = distinctConnectedDeviceCarDescriptionCount > 1

        // query all car descriptions regardless of connection state to decide on cleanup
        val allDeviceCarDescriptions = devices.values
            .map { it.carDescription ?: "" }
            .filterNot { it.isEmpty() }

        val distinctDeviceCarDescriptionCount = allDeviceCarDescriptions.toSet().count()
        // Counts every known device, whatever its connection state, so cleanup waits until at most
        // one car description remains registered.
        val shouldCleanup = distinctDeviceCarDescriptionCount <= 1
        // With no earlier alert this is true. Otherwise the event must be strictly later than one
        // day after the last alert: an alert at 10:00 followed by an event at exactly 10:00 the
        // next day does not repeat.
        val shouldRepeatAlertDueToTimeSinceLastAlert = lastAlertTime?.plus(1L, ChronoUnit.DAYS)?.isBefore(event.timestamp) ?: true

        val trackingRequests = if (shouldAlert && shouldRepeatAlertDueToTimeSinceLastAlert) {
            // Carries the distinct count over all devices, not only the buckled ones.
            listOf(TrackingRequest.ChooseCarDescriptionAlertRequest(distinctDeviceCarDescriptionCount))
        } else {
            emptyList()
        }

        // The alert branch is checked first, so cleanup only happens when no new alert fires and
        // an earlier alert is still active.
        val notificationRequests = when {
            shouldAlert && shouldRepeatAlertDueToTimeSinceLastAlert -> {
                alertActive = true
                lastAlertTime = event.timestamp
                listOf(ScheduleFlag.Disabled)
            }
            shouldCleanup && alertActive -> {
                alertActive = false
                listOf(ScheduleFlag.Enabled)
            }
            else -> emptyList()
        }

        return ProjectionRequests(shouldAlert, notificationRequests, trackingRequests = trackingRequests)
    }
}
