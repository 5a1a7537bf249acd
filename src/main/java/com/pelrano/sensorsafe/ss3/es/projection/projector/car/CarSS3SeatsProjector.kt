/*
 * Mirrors the dongle projector for SS3 seats. Replaying events through apply maintains a map of
 * Seat entries keyed by SeatIdentifier, each holding its info and its latest SeatState or null.
 * Ready and updated events set a seat's state, and disconnect clears it; a non-null state is what
 * makes a seat active. The getters read the map: temperatures come only from seats whose state
 * reports a child present, names come from seats with a state, and a flag shows whether any seat
 * is active. Info or state events for an unknown seat throw DeviceIsNotRegisteredError.
 */
package com.pelrano.sensorsafe.ss3.es.projection.projector.car

import app.action.ChildPresence
import app.action.DeviceEvent
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.action.SeatState
import app.action.Temperature
import app.projection2.InitializationGuard

internal class CarSS3SeatsProjector {
    private val eventRecorder = InitializationGuard()
    private val seats = mutableMapOf<SeatIdentifier, Seat>()

    /**
     * Applies the given [event] to mutate the internal state of this model.
     *
     * @param event The event to apply.
     * @throws DeviceIsNotRegisteredError If the event refers to a seat that is not registered.
     */
    fun apply(event: DeviceEvent) {
        // The guard is called before the when block, so it also receives events this projector
        // ignores.
        eventRecorder.onEvent(event)
        when (event) {
            //------------------------------------------------------------------------------
            // Initialization
            //------------------------------------------------------------------------------
            is DeviceEvent.InitializationEvent -> {
                // Seats are added with a null state and existing entries are not cleared; a
                // repeated identifier replaces its entry.
                event.registeredSeats.forEach { registeredSeat ->
                    val seat = Seat(
                        identifier = registeredSeat.identifier,
                        info = registeredSeat.seatInfo
                    )
                    seats[seat.identifier] = seat
                }
            }
            //------------------------------------------------------------------------------
            // Initial State
            //------------------------------------------------------------------------------
            is DeviceEvent.SeatAddedEvent -> {
                // Re-adding an existing identifier replaces the entry and drops its current state.
                val seat = Seat(
                    identifier = event.identifier,
                    info = event.seatInfo
                )
                seats[seat.identifier] = seat
            }
            is DeviceEvent.SeatRemovedEvent -> {
                // Removing an unknown seat does nothing, while info and state events for it throw.
                seats.remove(event.identifier)
            }
            //------------------------------------------------------------------------------
            // Information
            //------------------------------------------------------------------------------
            is DeviceEvent.SeatBasicInfoChangedEvent -> {
                val seat = getSeat(event.identifier)
                seat.info = event.seatInfo
            }
            //------------------------------------------------------------------------------
            // Connectivity
            //------------------------------------------------------------------------------
            is DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent -> {
                // Ready and updated events both just replace the state, so an update alone, with
                // no prior ready, makes a seat active.
                val seat = getSeat(event.identifier)
                seat.state = event.state
            }
            is DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent -> {
                val seat = getSeat(event.identifier)
                seat.state = event.state
            }
            is DeviceEvent.SeatDisconnectedEvent -> {
                val seat = getSeat(event.identifier)
                // A null state removes the seat from the temperature list, the name list and
                // hasActiveSeat.
                seat.state = null
            }
            else -> {}
        }
    }

    //----------------------------------------------------------------------------------------------
    // Getter
    //----------------------------------------------------------------------------------------------

    val seatSummaries: List<Temperature>
        get() = seats.values
            .map { it.state }
            .filter { it != null }
            .filter { it!!.childIsPresent is ChildPresence.Present }
            .map { it!!.temperature }

    private fun getSeat(identifier: SeatIdentifier): Seat {
        // The error message carries only the MAC address of the identifier.
        return seats[identifier] ?: throw DeviceIsNotRegisteredError(identifier.macAddress)
    }

    /**
     * Example, in insertion order: X has a state and "Mom car", Y has a state and "", Z has no
     * state and "Dad"; the result is ["Mom car"].
     */
    val seatNames: List<String>
        get() = seats.values
            .filter { it.hasState() }
            .mapNotNull { it.info.carDescription }
            .filter { it.isNotEmpty() }
            .toList()

    /**
     * This counts any seat with a state, even one that reports no child; only the temperature list
     * checks child presence.
     */
    fun hasActiveSeat(): Boolean =
        seats.values.any { it.hasState() }

    //----------------------------------------------------------------------------------------------
    // Seat Domain Model
    //----------------------------------------------------------------------------------------------

    private data class Seat(
        val identifier: SeatIdentifier,
        var info: SeatInfo,
        var state: SeatState? = null
    ) {
        fun hasState(): Boolean = state != null
    }

    /**
     * Separate from the dongle projector's error of the same name; its message starts with
     * "Seat:".
     */
    class DeviceIsNotRegisteredError(private val identifier: String) :
        IllegalStateException("Seat: $identifier is not registered")
}
