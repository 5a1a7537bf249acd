/*
 * Keeps an in-memory model of registered SS2 dongles, rebuilt by replaying DeviceEvents through
 * apply. From that model it derives car-level views: device names, motion state, clip temperatures
 * and whether any dongle is live. Each event goes first to an InitializationGuard; the when block
 * then creates, updates or deletes a map entry keyed by DongleIdentifier. A dongle counts as
 * connected only when its flag is set and it holds a summary, and every getter uses that test.
 * Update events for an unknown dongle throw DeviceIsNotRegisteredError, so an initialization or
 * added event for it must come first.
 */
package com.pelrano.sensorsafe.ss3.es.projection.projector.car

import app.action.DeviceEvent
import app.action.DongleIdentifier
import app.action.SS2DongleInfo
import app.action.SS2DongleSummary
import app.action.Temperature
import app.devicestate.CarState
import app.projection2.InitializationGuard

internal class CarSS2DevicesProjector {
    private val eventRecorder = InitializationGuard()
    private val dongles = mutableMapOf<DongleIdentifier, SS2Dongle>()

    /**
     * Applies the given [event] to mutate the internal state of this model.
     *
     * @param event The event to apply.
     * @throws DeviceIsNotRegisteredError If the event refers to a dongle that is not registered.
     */
    fun apply(event: DeviceEvent) {
        // This runs before the when block, so the guard sees every event, including those this
        // projector ignores.
        eventRecorder.onEvent(event)
        when (event) {
            //------------------------------------------------------------------------------
            // Initialization
            //------------------------------------------------------------------------------
            is DeviceEvent.InitializationEvent -> {
                // Initialization adds entries without clearing the map, so dongles from an earlier
                // initialization stay, and a repeated identifier overwrites. Each entry starts
                // disconnected with no summary.
                event.registeredSS2Dongles.forEach { registeredDongle ->
                    val dongle = SS2Dongle(
                        identifier = registeredDongle.identifier,
                        info = registeredDongle.info,
                        connected = false
                    )
                    dongles[dongle.identifier] = dongle
                }
            }
            //------------------------------------------------------------------------------
            // Connectivity
            //------------------------------------------------------------------------------
            is DeviceEvent.SS2DongleReadyEvent -> {
                val dongle = getDongle(event.identifier)
                // Ready is the only event that sets connected to true. A summary update that
                // arrives before Ready stores the summary, but isConnected stays false.
                dongle.summary = event.summary
                dongle.connected = true
            }
            is DeviceEvent.SS2DongleSummaryUpdatedEvent -> {
                val dongle = getDongle(event.identifier)
                dongle.summary = event.summary
            }
            is DeviceEvent.SS2DongleDisconnectedEvent -> {
                val dongle = getDongle(event.identifier)
                // Clearing both fields keeps stale clip data out of the getters. A later summary
                // update alone won't make the dongle connected again without a new Ready.
                dongle.summary = null
                dongle.connected = false
            }
            //------------------------------------------------------------------------------
            // Disable/Enable
            //------------------------------------------------------------------------------
            is DeviceEvent.SS2DongleAddedEvent -> {
                // An added event for an identifier already present replaces that entry, dropping
                // its connection flag and summary.
                val dongle = SS2Dongle(
                    identifier = event.identifier,
                    info = event.info,
                    connected = false
                )
                dongles[dongle.identifier] = dongle
            }
            is DeviceEvent.SS2DongleInfoUpdatedEvent -> {
                val dongle = getDongle(event.identifier)
                dongle.info = event.info
            }
            is DeviceEvent.SS2DongleRemovedEvent -> {
                // Removing an unknown identifier does nothing, unlike the update events, which
                // throw.
                dongles.remove(event.identifier)
            }
            else -> {}
        }
    }

    //----------------------------------------------------------------------------------------------
    // Getter
    //----------------------------------------------------------------------------------------------

    private fun getDongle(identifier: DongleIdentifier): SS2Dongle {
        // The error message carries only the MAC address of the identifier.
        return dongles[identifier] ?: throw DeviceIsNotRegisteredError(identifier.macAddress)
    }

    /**
     * The names follow map insertion order. Example: A is connected with description "Family", B
     * is connected with a null description, C is disconnected with "Work"; the result is
     * ["Family"].
     */
    val deviceNames: List<String>
        get() = dongles.values
            .filter { it.isConnected() }
            .mapNotNull { it.info.carDescription }
            .filter { it.isNotEmpty() }
            .toList()

    /**
     * This takes the first connected dongle, in insertion order, whose summary has non-null
     * connectedClips. If that dongle's vehicleState is null, the result is null even when a later
     * dongle has one.
     */
    val motionState: CarState?
        get() = dongles.values
            .find { dongle ->
                dongle.isConnected() && dongle.summary?.connectedClips != null
            }
            ?.summary?.vehicleState?.let { motionState ->
                when {
                    // Driving wins over on. isDriving and isOn both true gives MOVING; only isOn
                    // gives STARTED; neither gives STOPPED.
                    motionState.isDriving -> CarState.MOVING
                    motionState.isOn -> CarState.STARTED
                    else -> CarState.STOPPED
                }
            }

    /**
     * isConnected already requires a non-null summary, so the null filter removes nothing and the
     * !! always finds a value. Example: connected dongles with 2 and 1 clips give 3 temperatures.
     */
    val summaries: List<Temperature>
        get() = dongles.values
            .filter { it.isConnected() }
            .map { it.summary }
            .filter { it != null }
            .flatMap { it!!.connectedClips }
            .map { it.temperature }

    /**
     * This uses the same rule as the getters, so a dongle whose flag is set but which has no
     * summary doesn't count.
     */
    fun hasConnectedDevice(): Boolean =
        dongles.values.any { it.isConnected() }

    //----------------------------------------------------------------------------------------------
    // Dongle Domain Model
    //----------------------------------------------------------------------------------------------

    private data class SS2Dongle(
        val identifier: DongleIdentifier,
        var info: SS2DongleInfo,
        var connected: Boolean,
        var summary: SS2DongleSummary? = null
    ) {
        /**
         * Both parts are required: the flag alone, or a summary alone, does not make the dongle
         * connected.
         */
        fun isConnected(): Boolean =
            connected && summary != null
    }

    /**
     * This class is nested, not inner, so it can be thrown without a projector instance. It is
     * distinct from the seat projector's class of the same name.
     */
    class DeviceIsNotRegisteredError(private val identifier: String) :
        IllegalStateException("Dongle: $identifier is not registered")
}
