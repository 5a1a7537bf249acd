/*
 * Turns each device event into a new alarm state, a batch of side-effect requests and a view for
 * display. process first updates the worker maps and resolver. Then expireState ends a timed
 * disable, and mergeState asks every dongle and seat worker for alarms and picks Idle, Active or
 * Disabled. The transition between states decides which actions are built. The mutable fields
 * gpsState and notificationRequestedAt carry location and first-notification progress across
 * calls, and resetAndCollectActions clears both. userConfiguration must be set by an
 * initialization or configuration event before any notification payload is built.
 */
package app.alarm2

import app.action.DeviceEvent
import app.action.DongleIdentifier
import app.action.LocationRequest2
import app.action.SeatIdentifier
import app.action.UserConfiguration
import app.fenbefen.ZensaBexDismissRequest
import app.fenbefen.ZensaBexNotifyFamilyRequest
import app.fenbefen.ZensaBexRequest
import app.devicestate.AlarmView
import app.devicestate.NotificationState
import app.di.singleton.UuidGenerator
import app.location2.LocationProviderRequest
import app.projection2.InitializationGuard
import app.projection2.ProjectionRequests
import app.scheduler.ScheduleTimerRequest
import app.schedule.ChildSchedule
import app.schedule.NotificationTimestamp
import app.schedule.TrackingRequest
import com.pelrano.sensorsafe.data.model.notification.AddressGps
import java.time.Duration
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

class AlarmEventProcessor @Inject constructor(
    private val uuidGenerator: UuidGenerator,
    private val ss3ZensaBexWorkerFactory: SeatAlarmSubcomponent.Factory,
    private val ss2ZensaBexWorkerProvider: Provider<SeatAlarmMapper>
) {
    /**
     * Replaced by nextState only at the end of each process call, so the helpers within one call
     * all see the state from before it.
     */
    private var alarmState: AlarmState = AlarmState.Idle

    /**
     * Read by the two ChildScheduleSettings builders; reading it before it has been assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var userConfiguration: UserConfiguration

    /**
     * One worker per registered device, keyed by identifier; registering the same identifier again
     * replaces its worker. The combined size of both maps decides the notification delay.
     */
    private val dongleWorkers = mutableMapOf<DongleIdentifier, SeatAlarmMapper>()
    private val seatWorkers = mutableMapOf<SeatIdentifier, SeatAlarmReducer>()

    /**
     * Sees every event first; its result is not used in this class.
     */
    private val eventLog = InitializationGuard()
    /**
     * Unavailable once location is requested, Acquired after each fix, Idle after a reset; every
     * payload reads GPS from here through GpsExtractor.
     */
    private var gpsState: GpsAcquisitionState = GpsAcquisitionState.Idle

    // When the notification for the current alarm was requested, null if not yet
    private var notificationRequestedAt: Instant? = null

    /**
     * Fed each event before the state is merged, then supplies clip names, device names and device
     * types for the payloads and the view.
     */
    private val recipientResolver = AlarmStateResolver()

    /**
     * A Disabled state is returned unchanged without passing the event to any worker. Otherwise
     * every worker sees the event and the non-null alarms are gathered. A disable request wins
     * only while Active. No alarms means Idle, even from Active. An Active state keeps its uuid
     * and triggeredAt and only swaps the alarm list. Any other state with alarms starts a new
     * Active with a fresh uuid and the event's timestamp.
     */
    private fun mergeState(event: DeviceEvent, previousState: AlarmState): AlarmState {
        if (previousState is AlarmState.Disabled) return previousState

        val dongleAlarms = dongleWorkers.values.mapNotNull { it.mapEvent(event) }
        val childAlarms = seatWorkers.values.mapNotNull { it.reduce(event) }
        val allAlarms = dongleAlarms + childAlarms

        val isCurrentlyActive = previousState is AlarmState.Active

        return when {
            // This check comes before the empty check, so a disable request while Active gives
            // Disabled even when no alarms remain.
            isCurrentlyActive && event is DeviceEvent.UserTemporarilyDisabledZensaBexEvent ->
                AlarmState.Disabled(event.timestamp, event.duration)
            allAlarms.isEmpty() -> AlarmState.Idle
            isCurrentlyActive -> previousState.copy(alarms = allAlarms)
            else -> AlarmState.Active(allAlarms, uuidGenerator.generate(), event.timestamp)
        }
    }

    /**
     * Only a Disabled state can change here. It ends at triggeredAt plus the duration's whole
     * seconds, inclusive: triggered at 10:00:00 for 300 s, an event at 10:05:00 returns Idle. A
     * cancel event ends it at once.
     */
    private fun expireState(event: DeviceEvent, previousState: AlarmState): AlarmState =
        when (previousState) {
            is AlarmState.Disabled -> {
                val expirationTime = previousState.triggeredAt.plusSeconds(previousState.duration.seconds)
                when {
                    event.timestamp.isAfter(expirationTime) || event.timestamp == expirationTime -> AlarmState.Idle
                    event is DeviceEvent.UserCancelledTemporarilyDisabledZensaBexEvent -> AlarmState.Idle
                    else -> previousState
                }
            }
            else -> previousState
        }

    /**
     * Settings for the first notification, stamped FirstNotification with triggeredAt in epoch
     * millis; GPS is null if no fix has been acquired.
     */
    private fun buildTriggeredPayload(state: AlarmState.Active): ChildSchedule.ChildScheduleSettings {
        val clips = recipientResolver.getClipNames(state)
        val gps = GpsExtractor.currentGps(gpsState)
        val spokenNotifications = userConfiguration.areSpokenNotificationsOn
        val timestamp = NotificationTimestamp.FirstNotification(state.triggeredAt.toEpochMilli())
        val alarmUuid = state.uuid.toString()
        return ChildSchedule.ChildScheduleSettings(clips, gps, spokenNotifications, timestamp, alarmUuid)
    }

    /**
     * Latitude and longitude are both null unless gpsState is Acquired with a non-null address.
     */
    private fun buildAlarmDetails(state: AlarmState.Active): TrackingRequest.ZensaBexScheduledRequest =
        TrackingRequest.ZensaBexScheduledRequest(
            alarmUuid = state.uuid.toString(),
            gpsLat = GpsExtractor.currentGps(gpsState)?.gpsLat,
            gpsLon = GpsExtractor.currentGps(gpsState)?.gpsLon,
            deviceTypes = recipientResolver.getDeviceTypes(state)
        )

    /**
     * Tagged with the alarm uuid, so a later timeout event can be matched against the current
     * alarm in onAcknowledge.
     */
    private fun createLocationRequest(uuid: UUID): LocationProviderRequest =
        LocationProviderRequest(
            maxWaitTime = Duration.ofSeconds(1),
            interval = Duration.ofSeconds(2),
            uuid = uuid,
            priority = LocationProviderRequest.Priority.PRIORITY_HIGH_ACCURACY,
            timeout = Duration.ofSeconds(35)
        )

    /**
     * Same contents as buildTriggeredPayload but stamped SilentUpdate, for updates after the first
     * notification has gone out.
     */
    private fun buildMonitoringPayload(
        state: AlarmState.Active
    ): ChildSchedule.ChildScheduleSettings {
        val clipNames = recipientResolver.getClipNames(state)
        val gpsPosition = GpsExtractor.currentGps(gpsState)
        val spokenNotificationsEnabled = userConfiguration.areSpokenNotificationsOn
        val lastNotificationTimestamp = NotificationTimestamp.SilentUpdate(state.triggeredAt.toEpochMilli())
        val alarmMeta = state.uuid.toString()

        return ChildSchedule.ChildScheduleSettings(
            childNames = clipNames,
            addressGps = gpsPosition,
            spokenNotificationsEnabled = spokenNotificationsEnabled,
            scheduleType = lastNotificationTimestamp,
            zensaBexId = alarmMeta
        )
    }

    private fun buildNotificationRequest(
        state: AlarmState.Active
    ): ZensaBexNotifyFamilyRequest =
        ZensaBexNotifyFamilyRequest(
            zensaBexId = state.uuid,
            addressGps = GpsExtractor.currentGps(gpsState),
            carDescriptions = recipientResolver.getDeviceNames(state),
            childNames = recipientResolver.getClipNames(state)
        )

    /**
     * Carries only the current coordinates, with no alarm id.
     */
    private fun buildLocationStatus(): TrackingRequest.FamilyZensaBexRequest =
        TrackingRequest.FamilyZensaBexRequest(
            gpsLat = GpsExtractor.currentGps(gpsState)?.gpsLat,
            gpsLon = GpsExtractor.currentGps(gpsState)?.gpsLon
        )

    private fun buildFamilyNotification(state: AlarmState.Active): TrackingRequest.ZensaBexUpdatedRequest =
        TrackingRequest.ZensaBexUpdatedRequest(
            alarmId = state.uuid.toString(),
            gpsLat = GpsExtractor.currentGps(gpsState)?.gpsLat,
            gpsLon = GpsExtractor.currentGps(gpsState)?.gpsLon,
            deviceTypes = recipientResolver.getDeviceTypes(state)
        )

    /**
     * Cancellation requests are built only for an Active state whose notification was already
     * requested; nothing was sent otherwise. Every path clears gpsState and
     * notificationRequestedAt, so the next alarm starts with no fix and no notification.
     */
    private fun resetAndCollectActions(state: AlarmState): List<LocationRequest2> {
        val actions: List<LocationRequest2> = when (state) {
            is AlarmState.Active -> {
                val pending = notificationRequestedAt != null
                if (pending) {
                    listOf(
                        ZensaBexRequest.Cancel(state.uuid),
                        ZensaBexDismissRequest(state.uuid),
                        ChildSchedule.ChildScheduleCancel(state.uuid),
                        TrackingRequest.ZensaBexCanceledRequest(
                            alarmId = state.uuid.toString(),
                            deviceTypes = recipientResolver.getDeviceTypes(state)
                        )
                    )
                } else emptyList()
            }
            is AlarmState.Disabled -> emptyList()
            is AlarmState.Idle -> emptyList()
        }
        gpsState = GpsAcquisitionState.Idle
        notificationRequestedAt = null
        return actions
    }

    /**
     * Used when an Active alarm becomes Disabled. It cancels as a reset would, under the old
     * alarm's uuid. It then adds a timer with its own new uuid for the disable duration, starting
     * at triggeredAt.
     */
    private fun buildFailureActions(nextState: AlarmState.Disabled, previousState: AlarmState.Active): List<LocationRequest2> {
        return resetAndCollectActions(previousState) + ScheduleTimerRequest(
            uuidGenerator.generate(),
            nextState.duration,
            nextState.triggeredAt
        )
    }

    /**
     * Runs when an Active alarm changes without starting or ending. Updates go out only after the
     * first notification was requested; before that the change is silent.
     */
    private fun buildFollowUpActions(nextState: AlarmState): List<LocationRequest2> =
        if (notificationRequestedAt != null && nextState is AlarmState.Active) {
            listOf(
                buildMonitoringPayload(nextState),
                buildNotificationRequest(nextState),
                buildFamilyNotification(nextState)
            )
        } else emptyList()

    /**
     * Workers for identifiers not in the event stay. Each dongle gets a fresh instance from the
     * provider, and each seat gets the reducer of a new subcomponent made for it.
     */
    private fun applyConfiguration(event: DeviceEvent.InitializationEvent) {
        userConfiguration = event.userConfiguration

        event.registeredSS2Dongles.forEach { dongle ->
            dongleWorkers[dongle.identifier] = ss2ZensaBexWorkerProvider.get()
        }

        event.registeredSeats.forEach { childInfo ->
            seatWorkers[childInfo.identifier] = ss3ZensaBexWorkerFactory.create(childInfo.identifier).reducer
        }
    }

    /**
     * True once more than 180 s have passed since the request. Requested at 12:00:00 gives false
     * at 12:03:00 and true at 12:03:01; with no request it is false.
     */
    private fun isNotificationDue(timestamp: Instant): Boolean =
        notificationRequestedAt?.plusSeconds(180)?.isBefore(timestamp) ?: false

    /**
     * Only Active acts. Each fix is stored in gpsState even before sending is allowed. Sending
     * needs a timestamp strictly after triggeredAt plus delay. With a trigger at 12:00:00 and a 5
     * s delay, a fix at 12:00:05 is stored silently. A fix at 12:00:06 sends the first
     * notification set and records the request time. Later fixes send a silent update and an
     * updated tracking request.
     */
    private fun onPositionUpdate(
        event: DeviceEvent.LocationAcquiredEvent,
        activeState: AlarmState,
        delay: Duration
    ): List<LocationRequest2> =
        when (activeState) {
            is AlarmState.Disabled -> emptyList()
            is AlarmState.Idle -> emptyList()
            is AlarmState.Active -> {
                val canSend = event.timestamp.isAfter(activeState.triggeredAt.plus(delay))
                gpsState = GpsAcquisitionState.Acquired(
                    AddressGps(
                        event.location.latitude,
                        event.location.longitude,
                        event.formattedAddress
                    )
                )
                when {
                    canSend && notificationRequestedAt == null -> {
                        notificationRequestedAt = event.timestamp
                        listOf(
                            buildTriggeredPayload(activeState),
                            buildNotificationRequest(activeState),
                            buildAlarmDetails(activeState),
                            buildLocationStatus()
                        )
                    }
                    canSend && notificationRequestedAt != null -> listOf(
                        buildMonitoringPayload(activeState),
                        buildFamilyNotification(activeState)
                    )
                    else -> emptyList()
                }
            }
        }

    /**
     * A timeout for a request whose id differs from the current alarm's uuid is ignored. Otherwise
     * the first notification is sent without waiting for the delay, with whatever GPS is stored,
     * possibly none. If a notification was already requested, only the family notification is sent
     * again.
     */
    private fun onAcknowledge(event: DeviceEvent.LocationRequestTimedOutEvent,
                              activeState: AlarmState): List<LocationRequest2> =
        when (activeState) {
            is AlarmState.Disabled -> emptyList()
            is AlarmState.Idle -> emptyList()
            is AlarmState.Active ->
                if (activeState.uuid != event.requestId) {
                    emptyList()
                } else {
                    when (notificationRequestedAt) {
                        null -> {
                            notificationRequestedAt = event.timestamp
                            listOf(
                                buildTriggeredPayload(activeState),
                                buildNotificationRequest(activeState),
                                buildAlarmDetails(activeState),
                                buildLocationStatus()
                            )
                        }
                        else -> listOf(buildNotificationRequest(activeState))
                    }
                }
        }

    /**
     * Marks GPS as unavailable until a fix arrives and asks for location under the new alarm's
     * uuid.
     */
    private fun startLocation(activeState: AlarmState.Active): List<LocationProviderRequest> {
        gpsState = GpsAcquisitionState.Unavailable
        return listOf(createLocationRequest(activeState.uuid))
    }

    fun process(event: DeviceEvent): ProjectionRequests<AlarmView?> {
        // The guard and resolver see the event before the state is merged, so names and device
        // types already reflect this event.
        eventLog.onEvent(event)
        recipientResolver.applyEvent(event)

        // Worker maps change before mergeState, so a newly added device's worker sees this same
        // event and a removed one does not.
        when (event) {
            is DeviceEvent.InitializationEvent -> applyConfiguration(event)
            is DeviceEvent.UserConfigurationChangedEvent -> userConfiguration = event.userConfiguration
            is DeviceEvent.SS2DongleAddedEvent -> dongleWorkers[event.identifier] = SeatAlarmMapper()
            is DeviceEvent.SS2DongleRemovedEvent -> dongleWorkers.remove(event.identifier)
            is DeviceEvent.SeatAddedEvent -> seatWorkers[event.identifier] = ss3ZensaBexWorkerFactory.create(event.identifier).reducer
            is DeviceEvent.SeatRemovedEvent -> seatWorkers.remove(event.identifier)
            else -> { /* other events don't affect worker map */ }
        }

        val previousState = alarmState
        // currentState has a finished disable already turned into Idle; transitions below compare
        // against it, except the disable check, which uses previousState.
        val currentState = expireState(event, previousState)
        val nextState = mergeState(event, currentState)
        // Zero workers gives no delay and any other count gives 5 s, counted after this event's
        // add or remove.
        val delay = DelayPolicy.delayFor(dongleWorkers.size + seatWorkers.size)

        // Bluetooth off and logout clear the tracking fields and cancel based on currentState,
        // while alarmState still becomes nextState. Location events are judged against nextState.
        val actions = when (event) {
            is DeviceEvent.BluetoothOffEvent -> resetAndCollectActions(currentState)
            is DeviceEvent.UserLoggedOutEvent -> resetAndCollectActions(currentState)
            is DeviceEvent.LocationAcquiredEvent -> onPositionUpdate(event, nextState, delay)
            is DeviceEvent.LocationRequestTimedOutEvent -> onAcknowledge(event, nextState)
            else -> when {
                // Checked in order: an alarm ending, then one being disabled, then one starting,
                // then any other change isSameState reports.
                currentState is AlarmState.Active && nextState is AlarmState.Idle ->
                    resetAndCollectActions(currentState)
                previousState is AlarmState.Active && nextState is AlarmState.Disabled ->
                    buildFailureActions(nextState, previousState)
                currentState is AlarmState.Idle && nextState is AlarmState.Active ->
                    startLocation(nextState)
                !currentState.isSameState(nextState) -> buildFollowUpActions(nextState)
                else -> emptyList()
            }
        }

        val viewState = when (nextState) {
            is AlarmState.Active -> {
                val uuid = nextState.uuid.toString()
                val clips = recipientResolver.getClipNames(nextState)
                val devices = recipientResolver.getDeviceNames(nextState)
                val gps = GpsExtractor.currentGps(gpsState)
                // WAITING until a notification is requested, USER_NOTIFIED for the next 180 s,
                // FAMILY_NOTIFIED after that.
                val status = when (notificationRequestedAt == null) {
                    true -> NotificationState.WAITING
                    else -> when (isNotificationDue(event.timestamp)) {
                        true -> NotificationState.FAMILY_NOTIFIED
                        false -> NotificationState.USER_NOTIFIED
                    }
                }
                val triggeredAt = nextState.triggeredAt
                // Triggered at 12:00:00 with a 5 s delay gives user notification at 12:00:05.
                // Family notification is 12:03:05 until a request is recorded; a request at
                // 12:00:06 moves it to 12:03:06.
                val userNotificationAt = nextState.triggeredAt.plusSeconds(delay.seconds)
                val familyNotificationAt = notificationRequestedAt?.plusSeconds(180)
                    ?: nextState.triggeredAt.plusSeconds(delay.seconds).plusSeconds(180)

                AlarmView.ZensaBexAlarmView(
                    zensaBexId = uuid,
                    childNames = clips,
                    carDescription = devices,
                    addressGps = gps,
                    notifiedState = status,
                    triggeredAt = triggeredAt,
                    userNotificationAt = userNotificationAt,
                    familyNotificationAt = familyNotificationAt
                )
            }

            is AlarmState.Disabled -> AlarmView.DisabledZensaBexView(nextState.triggeredAt, nextState.duration)
            else -> null
        }

        alarmState = nextState

        // Actions are split by type; an action matching none of these types goes into no list.
        // retain is true only when the stored state is Idle.
        return ProjectionRequests(
            state = viewState,
            notificationRequests = actions.filterIsInstance<ChildSchedule>(),
            apiRequests = actions.filterIsInstance<ZensaBexRequest>(),
            locationRequests = actions.filterIsInstance<LocationProviderRequest>(),
            trackingRequests = actions.filterIsInstance<TrackingRequest>(),
            scheduleTimerRequests = actions.filterIsInstance<ScheduleTimerRequest>(),
            retain = alarmState == AlarmState.Idle
        )
    }

    companion object DelayPolicy {
        /**
         * The delay depends only on whether any worker is registered, not on how many.
         */
        fun delayFor(workerCount: Int): Duration = when (workerCount) {
            0 -> Duration.ofSeconds(0)
            else -> Duration.ofSeconds(5)
        }
    }
}
