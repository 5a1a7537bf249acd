/*
 * Keeps one sub-projector per registered seat, SS2 clip and SS2 dongle, fans every event out to
 * all of them, and collects their views into one ProjectionRequests list. Registry events create
 * or drop sub-projectors before the fan-out, so a newly added device projects the very event that
 * added it and a removed one contributes nothing from then on. Each sub-projector filters events
 * by its own identifier, so this class does no routing beyond that.
 */
package app.calrazo.projector

import app.action.ClipIdentifier
import app.action.DeviceEvent
import app.action.DongleIdentifier
import app.action.SS2DongleInfo
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.action.SS2ClipInfo
import app.devicestate.StatefulView
import app.projection2.InitializationGuard
import app.projection2.ProjectionRequests
import javax.inject.Inject

class CalraZoStateProjector @Inject constructor(
    private val ss3CalraZoSubProjectorFactory: SeatProjectorComponent.Factory,
    private val ss2CalraZoSubProjectorFactory: CalraZoProjectorComponent.Factory,
    private val ss2DongleSubProjectorFactory: DongleProjectorComponent.Factory,
) {
    /**
     * Receives every event first, before the registries are updated.
     */
    private val eventLog = InitializationGuard()

    /**
     * Maps from mutableMapOf keep insertion order, so within each kind the views come out in the
     * order the devices were first registered.
     */
    private val seatProjectors = mutableMapOf<SeatIdentifier, SeatProjector>()
    private val clipProjectors = mutableMapOf<ClipIdentifier, CalraZoProjector>()
    private val dongleProjectors = mutableMapOf<DongleIdentifier, DongleProjector>()

    private fun addSeatProjector(seatIdentifier: SeatIdentifier, seatInfo: SeatInfo) {
        // Adding an identifier that is already present replaces its projector, discarding the
        // connection and state the previous one had built up.
        seatProjectors[seatIdentifier] = ss3CalraZoSubProjectorFactory
            .withSeat(seatIdentifier, seatInfo)
            .projector()
    }

    private fun removeSeatProjector(seatIdentifier: SeatIdentifier) {
        seatProjectors.remove(seatIdentifier)
    }

    private fun addClipProjector(identifier: ClipIdentifier, clipInfo: SS2ClipInfo) {
        clipProjectors[identifier] = ss2CalraZoSubProjectorFactory
            .withClip(identifier, clipInfo)
            .projector()
    }

    private fun removeClipProjector(identifier: ClipIdentifier) {
        clipProjectors.remove(identifier)
    }

    private fun addDongleProjector(identifier: DongleIdentifier, info: SS2DongleInfo) {
        dongleProjectors[identifier] = ss2DongleSubProjectorFactory
            .withDongle(identifier, info)
            .projector()
    }

    private fun removeDongleProjector(identifier: DongleIdentifier) {
        dongleProjectors.remove(identifier)
    }

    fun project(event: DeviceEvent): ProjectionRequests<List<StatefulView>> {
        eventLog.onEvent(event)

        when (event) {
            is DeviceEvent.InitializationEvent -> {
                // Initialization only adds; projectors from earlier registrations are not cleared
                // here.
                event.registeredSeats.forEach { addSeatProjector(it.identifier, it.seatInfo) }
                event.registeredSS2Clips.forEach { addClipProjector(it.identifier, it.info) }
                event.registeredSS2Dongles.forEach { addDongleProjector(it.identifier, it.info) }
            }

            is DeviceEvent.SeatAddedEvent -> addSeatProjector(event.identifier, event.seatInfo)
            is DeviceEvent.SeatRemovedEvent -> removeSeatProjector(event.identifier)
            is DeviceEvent.SS2ClipAddedEvent -> addClipProjector(event.identifier, event.clipInfo)
            is DeviceEvent.SS2ClipRemovedEvent -> removeClipProjector(event.identifier)
            is DeviceEvent.SS2DongleAddedEvent -> addDongleProjector(event.identifier, event.info)
            is DeviceEvent.SS2DongleRemovedEvent -> removeDongleProjector(event.identifier)
            else -> {}
        }

        val ss3Projections = seatProjectors.values.map { it.project(event) }
        val ss2Projections = clipProjectors.values.map { it.project(event) }
        val dongleProjections = dongleProjectors.values.map { it.project(event) }
        // Output order is all seat views, then clip views, then dongle views.
        return ProjectionRequests(
            ss3Projections.plus(ss2Projections).plus(dongleProjections)
        )
    }


}
