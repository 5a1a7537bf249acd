/*
 * Folds device events into in-memory seat and clip state, and builds a ScheduleLoaded event when a
 * registered seat or an assigned clip becomes occupied. Each event passes through the pipeline
 * guard, then one handler per event type updates the maps. Of what a handler returns, only
 * TrackingEvent instances become notification requests, always with Unit state. heldSeats marks
 * seats and clips already reported, so repeats stay silent until release. A ready event soon after
 * a disconnect can restore a hold silently.
 */
package seatmap

import app.action.ChildPresence
import app.action.ClipIdentifier
import app.action.DeviceKey
import app.action.DeviceKey.Ss2ClipKey
import app.action.DeviceKey.Ss3SeatKey
import app.action.DeviceEvent as Event
import app.action.SS2ClipInfo
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.action.SeatState
import app.projection2.InitializationGuard
import app.projection2.ProjectionRequests
import app.schedule.ScheduleClipBuckledData
import app.schedule.ScheduleLoadEvent
import app.schedule.TrackingEvent
import java.time.Duration
import java.time.Instant
import javax.inject.Inject

class SeatMapReducer @Inject constructor() {

    private val pipeline = InitializationGuard()

    /**
     * Registered seats by identifier; updateSeat and applySelectionState both throw an Error for a
     * seat missing here.
     */
    private val seats = mutableMapOf<SeatIdentifier, SeatInfo>()

    private val assignments = mutableMapOf<ClipIdentifier, SS2ClipInfo>()

    /**
     * Seats and clips already reported as occupied, mixing Ss3SeatKey and Ss2ClipKey entries;
     * membership here suppresses repeat notifications.
     */
    private val heldSeats = mutableSetOf<DeviceKey>()

    /**
     * Despite the name, stores the instant a held seat disconnected; checkHoldExpiry measures the
     * timeout from it.
     */
    private val holdStartTimes = mutableMapOf<SeatIdentifier, Instant>()

    fun reduce(event: Event): ProjectionRequests<Unit> {
        pipeline.onEvent(event)
        val notificationEvents = when (event) {
            is Event.InitializationEvent -> loadSeats(event)
            is Event.SeatBasicInfoChangedEvent -> updateSeat(event)
            is Event.SeatAddedEvent -> putSeat(event)
            is Event.SeatRemovedEvent -> removeSeat(event)
            is Event.CalraZoStateEvent.CalraZoReadyEvent -> {
                // Must run before applySelectionState: a hold restored here makes that call treat
                // the seat as already reported and return nothing.
                checkHoldExpiry(event)
                applySelectionState(event.identifier, event.state)
            }
            is Event.CalraZoUpdateEvent.CalraZoUpdatedEvent -> applySelectionState(event.identifier, event.state)
            is Event.SeatDisconnectedEvent -> recordRelease(event.timestamp, event.identifier)
            is Event.SS2ClipAddedEvent -> addAssignment(event)
            is Event.SS2ClipRemovedEvent -> unassignSeat(event)
            is Event.SS2DongleSummaryUpdatedEvent -> collectConfirmedHolds(event)
            is Event.SS2ClipInfoUpdatedEvent -> updateAssignment(event)
            else -> emptyList()
        }.filterIsInstance<TrackingEvent>()
        return ProjectionRequests(
            state = Unit,
            notificationRequests = notificationEvents
        )
    }

    /**
     * Only a seat that was held moves from heldSeats to holdStartTimes; for an unheld seat, both
     * stay untouched.
     */
    private fun recordRelease(instant: Instant, seatIdentifier: SeatIdentifier): List<Any> {
        val deviceKey = Ss3SeatKey(seatIdentifier)
        if (heldSeats.contains(deviceKey)) {
            heldSeats.remove(deviceKey)
            holdStartTimes[seatIdentifier] = instant
        }
        return emptyList()
    }

    private fun loadSeats(event: Event.InitializationEvent): List<Any> {
        event.registeredSeats.forEach { seats[it.identifier] = it.seatInfo }
        event.registeredSS2Clips.forEach { assignments[it.identifier] = it.info }
        return emptyList()
    }

    // A seat that comes back within the timeout with a child present is held again without a new notification.
    private fun checkHoldExpiry(event: Event.CalraZoStateEvent.CalraZoReadyEvent) {
        val releaseTime = holdStartTimes[event.identifier] ?: return
        val expiresAt = releaseTime.plus(holdTimeout)
        // The boundary is inclusive. With a release at t and a ready event at t+30 s, expiresAt is
        // not before the timestamp, so the hold can be restored. At t+31 s the method returns and
        // leaves the stored instant in place.
        if (expiresAt.isBefore(event.timestamp)) return
        val occupied = event.state.childIsPresent is ChildPresence.Present
        if (occupied) {
            heldSeats.add(Ss3SeatKey(event.identifier))
        }
        // Cleared whether or not a child was present, so only the first ready event after a
        // disconnect can restore the hold.
        holdStartTimes.remove(event.identifier)
    }

    private fun putSeat(event: Event.SeatAddedEvent): List<Any> {

        seats[event.identifier] = event.seatInfo
        return emptyList()
    }

    private fun updateSeat(event: Event.SeatBasicInfoChangedEvent): List<Any> {
        // Unlike putSeat, an update for an unknown seat throws an Error out of reduce instead of
        // registering the seat.
        if (!seats.contains(event.identifier)) {
            throw Error("Attempt to update seat info for unregistered seat: ${event.identifier}.")
        }
        seats[event.identifier] = event.seatInfo
        return emptyList()
    }

    private fun removeSeat(event: Event.SeatRemovedEvent): List<Any> {

        seats.remove(event.identifier)
        holdStartTimes.remove(event.identifier)
        return emptyList()
    }

    private fun addAssignment(event: Event.SS2ClipAddedEvent): List<Any> {

        assignments[event.identifier] = event.clipInfo
        return emptyList()
    }

    private fun updateAssignment(event: Event.SS2ClipInfoUpdatedEvent): List<Any> {

        assignments[event.identifier] = event.clipInfo
        return emptyList()
    }

    private fun unassignSeat(event: Event.SS2ClipRemovedEvent): List<Any> {

        assignments.remove(event.identifier)
        heldSeats.remove(Ss2ClipKey(event.identifier))
        return emptyList()
    }

    // Unbuckled clips are released; newly buckled, known clips are held and reported once.
    private fun collectConfirmedHolds(event: Event.SS2DongleSummaryUpdatedEvent): List<Any> {
        val connectedClips = event.summary.connectedClips
        // Unbuckled clips are released first, so a clip that unbuckles and later rebuckles is
        // reported again.
        connectedClips.filterNot { it.isBuckled }.forEach { heldSeats.remove(Ss2ClipKey(it.identifier)) }

        // Example: A is buckled and assigned, B is buckled with no assignment, and C is unbuckled
        // and held. C is released, and A is held and gets one event. B gets nothing and is not
        // held, so later summaries retry it.
        return connectedClips.filter {
            it.isBuckled && !heldSeats.contains(Ss2ClipKey(it.identifier))
        }.mapNotNull { clipSummary ->
            val assignment = assignments[clipSummary.identifier] ?: return@mapNotNull null
            heldSeats.add(Ss2ClipKey(clipSummary.identifier))

            ScheduleLoadEvent.ScheduleLoaded(
                ScheduleClipBuckledData(
                    macAddress = clipSummary.identifier.macAddress,
                    productName = assignment.productInfo.name,
                    configurationName = assignment.name
                )
            )
        }
    }

    private fun applySelectionState(seatIdentifier: SeatIdentifier, seatState: SeatState): List<Any> {
        val seatInfo = seats[seatIdentifier]
            ?: throw Error("Seat with identifier: ${seatIdentifier.macAddress} not added")
        val occupied = seatState.childIsPresent is ChildPresence.Present
        // A newly occupied seat is held and reported with its seat name, an empty seat is
        // released, and an occupied held seat yields nothing. So the states present, present,
        // absent, present produce two events.
        return when {
            occupied && !heldSeats.contains(Ss3SeatKey(seatIdentifier)) -> {
                heldSeats.add(Ss3SeatKey(seatIdentifier))
                listOf(
                    ScheduleLoadEvent.ScheduleLoaded(
                        ScheduleClipBuckledData(
                            macAddress = seatIdentifier.macAddress,
                            productName = seatInfo.productInfo.name,
                            configurationName = seatInfo.seatName
                        )
                    )
                )
            }
            !occupied -> {
                heldSeats.remove(Ss3SeatKey(seatIdentifier))
                emptyList()
            }
            else -> emptyList()
        }
    }

    companion object {

        private val holdTimeout: Duration = Duration.ofSeconds(30)
    }
}
