/*
 * Follows one SS2 dongle's connection lifecycle and info, answering every event with an
 * SS2DongleView. Events for other dongles and unrelated event types leave the state untouched but
 * still produce a view. Connection state takes whatever the latest matching lifecycle event says,
 * with no check of the transition order.
 */
package app.calrazo.projector

import app.action.DeviceEvent
import app.action.DongleIdentifier
import app.action.SS2DongleInfo
import app.devicestate.ConnectableState
import app.devicestate.ConnectionState
import app.devicestate.SS2DongleView
import javax.inject.Inject

class DongleProjector @Inject constructor(
    private val identifier: DongleIdentifier,
    private var info: SS2DongleInfo,
) {
    private var connectionState: ConnectionState = ConnectionState.DISCONNECTED
    /**
     * Reset to UNKNOWN on connect and disconnect, so a discovery result describes the dongle only
     * until then; for example Discovered(isConnectable = true) shows CONNECTABLE until the next
     * Connected event.
     */
    private var connectableState: ConnectableState = ConnectableState.UNKNOWN

    private fun setConnectable(isConnectable: Boolean) {
        connectableState = if (isConnectable) {
            ConnectableState.CONNECTABLE
        } else {
            ConnectableState.NOT_CONNECTABLE
        }
    }

    private fun markConnecting() {
        connectionState = ConnectionState.CONNECTING
    }

    private fun markConnected() {
        connectionState = ConnectionState.CONNECTED
        connectableState = ConnectableState.UNKNOWN
    }

    /**
     * Ready leaves connectableState as it was, unlike the connected and disconnected transitions.
     */
    private fun markReady() {
        connectionState = ConnectionState.READY
    }

    private fun markDisconnected() {
        connectionState = ConnectionState.DISCONNECTED
        connectableState = ConnectableState.UNKNOWN
    }

    private fun setInfo(updatedInfo: SS2DongleInfo) {
        info = updatedInfo
    }

    private fun runIfIdentifierMatches(dongleIdentifier: DongleIdentifier, block: () -> Unit) {
        if (dongleIdentifier == this.identifier) {
            block()
        }
    }

    /**
     * Returns a view for every event, so callers get a fresh snapshot even when nothing changed.
     */
    fun project(event: DeviceEvent): SS2DongleView {
        when (event) {
            is DeviceEvent.SS2DongleDiscoveredEvent -> runIfIdentifierMatches(event.identifier) {
                setConnectable(event.isConnectable)
            }

            is DeviceEvent.SS2DongleConnectingEvent -> runIfIdentifierMatches(event.identifier) {
                markConnecting()
            }

            is DeviceEvent.SS2DongleConnectedEvent -> runIfIdentifierMatches(event.identifier) {
                markConnected()
            }

            is DeviceEvent.SS2DongleReadyEvent -> runIfIdentifierMatches(event.identifier) {
                markReady()
            }

            is DeviceEvent.SS2DongleDisconnectedEvent -> runIfIdentifierMatches(event.identifier) {
                markDisconnected()
            }

            is DeviceEvent.SS2DongleInfoUpdatedEvent -> runIfIdentifierMatches(event.identifier) {
                setInfo(event.info)
            }

            else -> {}
        }
        // carDescription comes from the latest info, initially the one bound at creation.
        return SS2DongleView(
            identifier = identifier.macAddress,
            connectionState = connectionState,
            carDescription = info.carDescription,
            connectable = connectableState,
        )
    }

}
