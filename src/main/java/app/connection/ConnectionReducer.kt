/*
 * Turns device events into tracking and notification requests by keeping a set of seats it
 * considers occupied. reduce sends each event to a handler. A handler starts tracking a seat when
 * a child is detected. When a tracked seat stops reporting a child, the handler stops tracking it
 * and emits schedule settings plus an unbuckled request. Disconnect and removal events only drop
 * seats, with no output. Each handler's result is split by type into a ProjectionRequests whose
 * state is Unit.
 */
package app.connection

import app.action.ChildPresence
import app.action.ClipIdentifier
import app.action.DeviceEvent
import app.action.DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent
import app.action.DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent
import app.action.DeviceEvent.InitializationEvent
import app.action.DeviceEvent.SS2ClipRemovedEvent
import app.action.DeviceEvent.SS2DongleDisconnectedEvent
import app.action.DeviceEvent.SS2DongleReadyEvent
import app.action.DeviceEvent.SS2DongleSummaryUpdatedEvent
import app.action.DeviceEvent.SeatDisconnectedEvent
import app.action.DeviceEvent.UserConfigurationChangedEvent
import app.action.DeviceKey
import app.action.DeviceKey.Ss3SeatKey
import app.action.SS2DongleSummary
import app.action.Effect
import app.action.SeatState
import app.action.UserConfiguration
import app.device.DeviceType2.SS2_DEVICE_TYPE
import app.device.DeviceType2.SS3_DEVICE_TYPE
import app.projection2.InitializationGuard
import app.projection2.ProjectionRequests
import app.schedule.TrackingEvent
import app.schedule.ClipSchedule
import app.schedule.ClipSchedule.ClipScheduleSettings
import app.schedule.TrackingRequest
import app.schedule.TrackingRequest.CalraZoDefaultRequest
import app.schedule.TrackingRequest.CalraZoUnbuckledRequest
import javax.inject.Inject

class ConnectionReducer @Inject constructor() {
    /**
     * Copied from areSpokenNotificationsOn on each initialization or configuration event and
     * passed as spokenNotificationsEnabled in every ClipScheduleSettings; it stays false until
     * such an event arrives.
     */
    private var autoConnect: Boolean = false
    private val eventLogger = InitializationGuard()

    /**
     * Keys of seats tracked as occupied, shared by every handler; it holds both Ss2ClipKey and
     * Ss3SeatKey entries.
     */
    private val connectedDevices = mutableSetOf<DeviceKey>()

    private fun handleSettings(config: UserConfiguration): List<ClipSchedule> {
        autoConnect = config.areSpokenNotificationsOn
        return emptyList()
    }

    private fun handleConnectionState(summary: SS2DongleSummary): List<Effect> {
        // Snapshot taken before this summary's buckled clips are added, so only clips tracked
        // before this summary can produce unbuckled requests.
        val presentSeats = connectedDevices.filterIsInstance<DeviceKey.Ss2ClipKey>().toSet()

        // Unbuckled clips become absentSeats; buckled clips are added to the tracked set below
        // without emitting anything.
        return summary.connectedClips.filterNot { it.isBuckled }.map {
            DeviceKey.Ss2ClipKey(it.identifier)
        }.toSet().let { absentSeats ->
            summary.connectedClips.filter { it.isBuckled }.map {
                DeviceKey.Ss2ClipKey(it.identifier)
            }.toSet().let { buckledSeats ->
                (buckledSeats - presentSeats).forEach { seat ->
                    connectedDevices.add(seat)
                }
            }

            // Only clips that were tracked as occupied and are now unbuckled produce requests
            (absentSeats intersect presentSeats).flatMap { seat ->
                val requests: List<Effect> = if (summary.vehicleState == null) {
                    // With no vehicle state the seat is untracked and reported as not driving.
                    connectedDevices.remove(seat)
                    listOf(
                        ClipScheduleSettings(seat, spokenNotificationsEnabled = autoConnect, isDriving = false),
                        CalraZoUnbuckledRequest(SS2_DEVICE_TYPE),
                    )
                } else {
                    // Vehicle on: the seat is untracked and isDriving is passed through, and
                    // driving also appends CalraZoDefaultRequest. Vehicle off: the seat stays
                    // tracked and nothing is emitted, so a later summary with the vehicle on can
                    // still report it. Example: tracked {A}, A unbuckled, vehicle on and driving
                    // gives settings, an unbuckled request and the default request, and A leaves
                    // the set.
                    if (summary.vehicleState.isOn) {
                        connectedDevices.remove(seat)
                        listOf(
                            ClipScheduleSettings(
                                seat,
                                spokenNotificationsEnabled = autoConnect,
                                isDriving = summary.vehicleState.isDriving
                            ),
                            CalraZoUnbuckledRequest(SS2_DEVICE_TYPE),
                        ) + if (summary.vehicleState.isDriving) {
                            listOf(CalraZoDefaultRequest)
                        } else {
                            emptyList()
                        }
                    } else {
                        emptyList()
                    }
                }
                requests
            }
        }
    }

    private fun handleDeviceState(key: DeviceKey, state: SeatState): List<Effect> {
        // Only ChildPresence.Present counts as occupied; every other presence value is treated as
        // absent.
        val isPresent = state.childIsPresent is ChildPresence.Present
        // Acts only on changes. Present to absent on a tracked seat emits settings and an SS3
        // unbuckled request. Absent to present starts tracking with no output. A repeated state
        // emits nothing.
        return if (!isPresent && connectedDevices.contains(key)) {
            connectedDevices.remove(key)
            listOf(
                ClipScheduleSettings(
                    key,
                    spokenNotificationsEnabled = autoConnect,
                    isDriving = false
                ),
                CalraZoUnbuckledRequest(SS3_DEVICE_TYPE),
            )
        } else if (isPresent && !connectedDevices.contains(key)) {
            connectedDevices.add(key)
            emptyList()
        } else {
            emptyList()
        }
    }

    private fun handleDeviceRemoved(key: DeviceKey): List<ClipSchedule> {
        // A disconnected seat is dropped without any unbuckled request.
        if (connectedDevices.contains(key)) {
            connectedDevices.remove(key)
        }
        return emptyList()
    }

    private fun removeMatching(clip: ClipIdentifier): List<ClipSchedule> {
        // Removes any tracked key, SS2 or SS3, whose identifier equals the clip's MAC address.
        connectedDevices.removeAll { it.identifier == clip.macAddress }
        return emptyList()
    }

    private fun clearConnected(): List<ClipSchedule> {
        // Drops every SS2 clip when the dongle disconnects but keeps SS3 seats tracked.
        connectedDevices.removeAll { it is DeviceKey.Ss2ClipKey }
        return emptyList()
    }

    fun reduce(event: DeviceEvent): ProjectionRequests<Unit> {
        // Every event goes through InitializationGuard before dispatch, including events that fall
        // to the else branch.
        eventLogger.onEvent(event)
        // Event types not listed give no requests. The handler's list is split by runtime type
        // into notificationRequests and trackingRequests; elements of neither type are dropped.
        return when (event) {
            is InitializationEvent -> handleSettings(event.userConfiguration)
            is UserConfigurationChangedEvent -> handleSettings(event.userConfiguration)
            is SS2DongleReadyEvent -> handleConnectionState(event.summary)
            is SS2DongleSummaryUpdatedEvent -> handleConnectionState(event.summary)
            is SS2DongleDisconnectedEvent -> clearConnected()
            is SS2ClipRemovedEvent -> removeMatching(event.identifier)
            is CalraZoReadyEvent -> handleDeviceState(Ss3SeatKey(event.identifier), event.state)
            is CalraZoUpdatedEvent -> handleDeviceState(Ss3SeatKey(event.identifier), event.state)
            is SeatDisconnectedEvent -> handleDeviceRemoved(Ss3SeatKey(event.identifier))
            else -> emptyList()
        }.let { allEvents ->
            ProjectionRequests(
                state = Unit,
                notificationRequests = allEvents.filterIsInstance<TrackingEvent>(),
                trackingRequests = allEvents.filterIsInstance<TrackingRequest>(),
            )
        }
    }
}
