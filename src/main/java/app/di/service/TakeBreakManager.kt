/*
 * Turns device events into break reminders. Each event updates a per-device break status, and the
 * combined statuses drive a repeating dialog and spoken notifications. Seat events are projected
 * straight from their child-presence state. SS2 clip events go through buckledDevices, which
 * remembers when each clip was buckled and which dongle reports it, so the buckled time can be
 * computed on every dongle summary. onEvent is the single entry point: it routes the event, checks
 * whether any device is TooLong, and returns a dialog state plus notification and tracking
 * requests. The dialog timer is reset whenever no break is needed, and the notification timer is
 * reset by pendingNotifications.
 */
package app.di.service

import app.action.ChildPresence
import app.action.ClipIdentifier
import app.action.DeviceEvent
import app.action.DeviceEvent.InitializationEvent
import app.action.DeviceEvent.SS2ClipAddedEvent
import app.action.DeviceEvent.SS2ClipRemovedEvent
import app.action.DeviceEvent.SS2DongleDisconnectedEvent
import app.action.DeviceEvent.SS2DongleReadyEvent
import app.action.DeviceEvent.SS2DongleSummaryUpdatedEvent
import app.action.DeviceEvent.SeatDisconnectedEvent
import app.action.DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent
import app.action.DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent
import app.action.DeviceEvent.TakeBreakDialogPostponedEvent
import app.action.DeviceEvent.UserConfigurationChangedEvent
import app.action.DongleIdentifier
import app.action.SS2DongleSummary
import app.action.LocationRequest2 as EventPayload
import app.device.DeviceType2
import app.devicestate.NoDataParcel
import app.di.service.DeviceIdentifier2.SS2ClipDeviceIdentifier
import app.di.service.DeviceIdentifier2.SS3ClipDeviceIdentifier
import app.projection2.InitializationGuard
import app.projection2.ProjectionRequests
import app.projection2.RepeatTimer
import app.schedule.SpokenNotificationEvent
import app.schedule.SpokenNotificationEvent.SpokenNotificationClearedEvent
import app.schedule.SpokenNotificationEvent.SpokenNotificationScheduledEvent
import app.schedule.TrackingEvent
import app.schedule.TrackingRequest
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TakeBreakManager @Inject internal constructor(
    private val takeBreakSubProjector : TakeBreakSubProjector
){

    // region fields
    private var isBreakAvailable = false

    private val eventRecorder = InitializationGuard()

    // endregion fields

    private val deviceStates = mutableMapOf<DeviceIdentifier2, BreakStatus>()

    /**
     * Only clips registered through InitializationEvent or SS2ClipAddedEvent are keys here; dongle
     * summaries for any other clip are ignored, so those clips never get a break status.
     */
    private val buckledDevices = mutableMapOf<ClipIdentifier, SS2ClipMetadata>()

    private val dialogTimer = RepeatTimer(Duration.ofMillis(DIALOG_REPEAT_INTERVAL))
    private val notificationTimer = RepeatTimer(Duration.ofMillis(NOTIFICATION_REPEAT_INTERVAL))

    private fun buildSummary(): TrackingRequest.DeviceBuckledTooLongRequest {
        // Picks the state with the largest overtime and reports that overtime value.
        val maxOvertimeInSeconds = deviceStates.values
            .filterIsInstance<BreakStatus.TooLong>()
            .maxByOrNull { it.overtimeInSeconds }
            ?.overtimeInSeconds

        // Lists one device type name per TooLong entry, so two SS2 clips over the limit give the
        // SS2 name twice.
        val devices = deviceStates
            .filterValues { it is BreakStatus.TooLong }
            .keys
            .map {
                when (it) {
                    is DeviceIdentifier2.SS2ClipDeviceIdentifier -> DeviceType2.SS2_DEVICE_TYPE.deviceTypeName
                    is DeviceIdentifier2.SS3ClipDeviceIdentifier -> DeviceType2.SS3_DEVICE_TYPE.deviceTypeName
                }
            }
        // overtimeInSeconds would be null with no TooLong state, but collectNotifications only
        // calls this while at least one exists.
        return TrackingRequest.DeviceBuckledTooLongRequest(
            devices = devices,
            overtimeInSeconds = maxOvertimeInSeconds
        )
    }

    /**
     * Takes the spoken-notification setting as break availability, after registering every known
     * clip.
     */
    private fun handleSnapshot(event: InitializationEvent) {
        event.registeredSS2Clips.forEach { clip ->
            onSs2Connected(clip.identifier)
        }
        isBreakAvailable = event.userConfiguration.areSpokenNotificationsOn
    }

    /**
     * While a break is needed the timer is marked started at this instant; otherwise it is reset.
     * A parcel is returned only when the timer reports due, and it becomes the dialog state.
     */
    private fun updateDialogTimer(instant: Instant, active: Boolean): NoDataParcel? {
        if (active) {
            dialogTimer.markStarted(instant)
        } else if (!active) {
            dialogTimer.reset()
        }
        return if (dialogTimer.isDue(instant)) NoDataParcel() else null
    }

    /**
     * Used when no break is needed: if a notification had been triggered, one cleared event
     * withdraws it, and the reset lets the next TooLong period start fresh.
     */
    private fun pendingNotifications(): List<SpokenNotificationEvent> {
        // Read before the reset so the answer describes the period that is ending.
        val resetTriggered = notificationTimer.hasTriggered()
        notificationTimer.reset()

        return if (resetTriggered) {
            listOf(SpokenNotificationClearedEvent)
        } else {
            emptyList()
        }
    }

    /**
     * Later dongle summaries that list this clip are ignored until it is added again.
     */
    private fun removeSs2Device(clip: ClipIdentifier) {
        buckledDevices.remove(clip)
        deviceStates.remove(SS2ClipDeviceIdentifier(clip))
    }

    /**
     * Clips reporting through the disconnected dongle stay registered but lose their dongle and
     * break status; buckledSince is kept, so a later summary showing the clip still buckled
     * continues the original duration.
     */
    private fun resetBuckledDevices(event: SS2DongleDisconnectedEvent) {
        // The filtered copy is iterated while the field is written through this., so the map is
        // never changed during its own iteration.
        val buckledDevices = buckledDevices
            .filterValues { it.connectedToDongle == event.identifier }
        buckledDevices.forEach { (clip, metadata) ->
            this.buckledDevices[clip] = metadata.copy(
                connectedToDongle = null
            )
            deviceStates.remove(SS2ClipDeviceIdentifier(clip))
        }
    }

    /**
     * Reconciles one dongle's summary in two passes: clips this dongle reported before but no
     * longer lists are detached and lose their status, then every registered clip in the summary
     * gets fresh metadata and a projected status.
     */
    private fun updateBuckledDevices(
        instant: Instant,
        identifier: DongleIdentifier,
        summary: SS2DongleSummary
    ) {
        val connectedClips = summary.connectedClips
        val connectedClipIdentifiers = connectedClips.map { it.identifier }

        val buckledDevices = buckledDevices.filterValues { it.connectedToDongle == identifier }
        val droppedDevices = buckledDevices.filter { it.key !in connectedClipIdentifiers }
        droppedDevices.forEach { (clip, metadata) ->
            this.buckledDevices[clip] = metadata.copy(connectedToDongle = null)
            deviceStates.remove(SS2ClipDeviceIdentifier(clip))
        }

        // The !! cannot fail, because each kept identifier was just checked to be a key.
        val relevantClips = summary.connectedClips
            .filter { it.identifier in this.buckledDevices }
            .map { it to this.buckledDevices[it.identifier]!! }

        relevantClips.forEach { (connectedClip, info) ->

            // If the clip is actually still buckled, pick the first buckled timestamp recorded.
            // Assume current instant otherwise.
            val buckledSince = if(connectedClip.isBuckled) {
                if (info.buckledSince != null) {
                    info.buckledSince
                } else {
                    instant
                }
            } else {
                // An unbuckled report clears the start, so buckling again restarts the count from
                // that summary's instant.
                null
            }
            // The clip is now tied to this dongle, even if another dongle reported it before.
            this.buckledDevices[connectedClip.identifier] = SS2ClipMetadata(
                buckledSince = buckledSince,
                connectedToDongle = identifier
            )

            // Example: buckled since 10:00 with a summary at 12:30 gives Present(9000), which
            // projects to TooLong with 1800 s overtime.
            val childDuration = when (buckledSince){
                null -> ChildPresence.Absent
                else -> ChildPresence.Present(Duration.between(buckledSince, instant).seconds.toInt())
            }

            deviceStates[SS2ClipDeviceIdentifier(connectedClip.identifier)] = takeBreakSubProjector.project(childDuration)
        }
    }

    /**
     * Runs on every event while a break is needed; when the timer reports due it is marked
     * triggered, and a scheduled spoken notification plus a tracking summary are returned.
     */
    private fun collectNotifications(instant: Instant): List<EventPayload> {
        notificationTimer.markStarted(instant)
        val isNotificationDue = notificationTimer.isDue(instant)

        if (isNotificationDue) {
            notificationTimer.markTriggered(instant)
        }

        return if (isNotificationDue) {
            // isBreakAvailable carries the user's spoken-notification setting into the scheduled
            // event.
            listOf(SpokenNotificationScheduledEvent(isBreakAvailable), buildSummary())
        } else {
            emptyList()
        }
    }

    /**
     * Every event, even one matching no branch, is recorded and then re-checks both timers at its
     * own timestamp, so events act as the clock for the repeats.
     */
    fun onEvent(
        event: DeviceEvent
    ): ProjectionRequests<NoDataParcel?> {

        eventRecorder.onEvent(event)
        val instant = event.timestamp

        // Dongle-ready and summary-updated events share one handler; a postponed dialog only marks
        // the dialog timer triggered, and the due check after routing then sees it.
        when (event) {
            is InitializationEvent -> handleSnapshot(event)
            is UserConfigurationChangedEvent -> onBreakSettingChanged(event)
            is CalraZoReadyEvent -> onSeatConnected(event)
            is CalraZoUpdatedEvent -> onSeatStateChanged(event)
            is SeatDisconnectedEvent -> onSeatRemoved(event)
            is TakeBreakDialogPostponedEvent -> dialogTimer.markTriggered(event.timestamp)
            is SS2ClipAddedEvent -> onSs2Connected(event.identifier)
            is SS2ClipRemovedEvent -> removeSs2Device(event.identifier)
            is SS2DongleReadyEvent -> updateBuckledDevices(event.timestamp, event.identifier, event.summary)
            is SS2DongleSummaryUpdatedEvent -> updateBuckledDevices(event.timestamp, event.identifier, event.summary)
            is SS2DongleDisconnectedEvent -> resetBuckledDevices(event)
            else -> { /* no-op */ }
        }

        // A single TooLong device is enough to need a break.
        val breaksNeeded = deviceStates.values.any { it is BreakStatus.TooLong }

        val emitDialog = updateDialogTimer(instant, breaksNeeded)

        val emitNotifications = if (breaksNeeded) {
            collectNotifications(instant)
        } else {
            pendingNotifications()
        }

        // The mixed list is split by type into notification and tracking requests; an element of
        // neither type is not passed on.
        return ProjectionRequests(
            state = emitDialog,
            notificationRequests = emitNotifications.filterIsInstance<TrackingEvent>(),
            trackingRequests = emitNotifications.filterIsInstance<TrackingRequest>()
        )
    }

    /**
     * The key is built the same way as in onSeatConnected, so removal matches the stored entry.
     */
    private fun onSeatRemoved(event: SeatDisconnectedEvent) {
        deviceStates.remove(SS3ClipDeviceIdentifier(event.identifier))
    }

    /**
     * Seats report child presence directly, so unlike SS2 clips they need no stored buckle time.
     */
    private fun onSeatConnected(event: CalraZoReadyEvent) {
        deviceStates[SS3ClipDeviceIdentifier(event.identifier)] = takeBreakSubProjector.project(event.state.childIsPresent)
    }

    private fun onSeatStateChanged(event: CalraZoUpdatedEvent) {
        deviceStates[SS3ClipDeviceIdentifier(event.identifier)] = takeBreakSubProjector.project(event.state.childIsPresent)
    }

    /**
     * Overwrites any earlier metadata, clearing the clip's buckle start and dongle.
     */
    private fun onSs2Connected(clip: ClipIdentifier) {
        buckledDevices[clip] = SS2ClipMetadata(null, null)
    }

    private fun onBreakSettingChanged(event: UserConfigurationChangedEvent) {
        isBreakAvailable = event.userConfiguration.areSpokenNotificationsOn
    }

    private companion object {
        /**
         * 30 minutes, which is 1 800 000 ms.
         */
        val DIALOG_REPEAT_INTERVAL = TimeUnit.MINUTES.toMillis(30)
        val NOTIFICATION_REPEAT_INTERVAL = TimeUnit.MINUTES.toMillis(30)
    }
}
