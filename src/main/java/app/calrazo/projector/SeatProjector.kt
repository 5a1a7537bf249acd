/*
 * Projects one SS3 seat into an SS3CalraZoView, folding matching discovery, connection, info and
 * state events into its fields and rebuilding the view after every event. Seat state arrives
 * ready-made in update and ready events, and it goes through the battery, break and temperature
 * sub-projectors only when the view is built. A user-intended disconnect records a reconnect time,
 * which the view shows only until event timestamps pass it; connecting or connected clears it. Any
 * disconnect also drops the last seat state, so calraZoState is null until the next ready or
 * update event.
 */
package app.calrazo.projector

import app.action.ChildPresence
import app.action.DeviceEvent
import app.action.ConnectionState as DisconnectReason
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.action.SeatState
import app.devicestate.CalraZoState
import app.devicestate.ConnectableState
import app.devicestate.ConnectionState
import app.devicestate.ReconnectAt
import app.devicestate.SS3CalraZoView
import app.di.service.BreakStatus
import app.di.service.TakeBreakSubProjector
import app.factories.ProductInfo
import app.factory.provider.CalraZoBatteryLevelClassifier
import seat.temperature.TemperatureLevelProjector
import java.time.Instant
import javax.inject.Inject

class SeatProjector @Inject constructor(
    private val seatIdentifier: SeatIdentifier,
    private var seatInfo: SeatInfo,
    private val calraZoBatterySubProjector: CalraZoBatteryLevelClassifier,
    private val calraZoTakeBreakSubProjector: TakeBreakSubProjector,
    private val calraZoTemperatureLevelSubProjector: TemperatureLevelProjector,
) {
    private var connectionState: ConnectionState = ConnectionState.DISCONNECTED
    private var connectableState: ConnectableState = ConnectableState.UNKNOWN
    /**
     * Null until the first ready or update event, and again after any disconnect.
     */
    private var lastSeatState: SeatState? = null
    /**
     * Holds the reconnectAt from a user-intended disconnect; disconnects for other reasons leave
     * any earlier value in place.
     */
    private var lastSeenTime: Instant? = null

    private fun setSeatInfo(seatInfo: SeatInfo) {
        this.seatInfo = seatInfo
    }

    private fun onDisconnected(reason: DisconnectReason) {
        if (reason is DisconnectReason.IntendedByUser) {
            lastSeenTime = reason.reconnectAt
        }
        connectionState = ConnectionState.DISCONNECTED
        lastSeatState = null
        connectableState = ConnectableState.UNKNOWN
    }

    private fun markConnecting() {
        connectionState = ConnectionState.CONNECTING
        lastSeenTime = null
    }

    private fun markConnected() {
        connectionState = ConnectionState.CONNECTED
        lastSeenTime = null
        connectableState = ConnectableState.UNKNOWN
    }

    private fun setConnectable(isConnectable: Boolean) {
        connectableState = if (isConnectable) {
            ConnectableState.CONNECTABLE
        } else {
            ConnectableState.NOT_CONNECTABLE
        }
    }

    /**
     * Both updated and ready events land here, so either one moves the seat to READY and replaces
     * its state.
     */
    private fun markReady(newState: SeatState) {
        connectionState = ConnectionState.READY
        lastSeatState = newState
    }

    private fun buildSeatState(seatState: SeatState): CalraZoState {
        // isBuckled comes from child presence here, whereas the clip projector uses the clip's own
        // buckled flag.
        val isChildPresent = seatState.childIsPresent is ChildPresence.Present
        val breakStatus = calraZoTakeBreakSubProjector.project(seatState.childIsPresent)
        val batteryLevel = calraZoBatterySubProjector.classify(seatState.battery)
        val temperatureLevel = calraZoTemperatureLevelSubProjector.project(seatState.temperature)

        return CalraZoState(
            isBuckled = isChildPresent,
            isBuckledTooLong = breakStatus is BreakStatus.TooLong,
            batteryLevel = batteryLevel,
            temperature = temperatureLevel,
        )
    }

    /**
     * Returns the stored time only while it is not before now: with a reconnect time of 10:05, an
     * event at 10:00 or exactly 10:05 shows it and one at 10:06 hides it, though the stored value
     * itself is kept.
     */
    private fun validSeenTime(now: Instant): Instant? = when {
        lastSeenTime == null || lastSeenTime?.isBefore(now) == true -> null
        else -> lastSeenTime
    }

    private fun runIfSeatMatches(seatIdentifier: SeatIdentifier, block: () -> Unit) {
        if (seatIdentifier == this.seatIdentifier) {
            block()
        }
    }

    fun project(event: DeviceEvent): SS3CalraZoView {
        when (event) {
            is DeviceEvent.CalraZoDiscovery -> runIfSeatMatches(event.identifier) {
                setConnectable(event.isConnectable)
            }

            is DeviceEvent.SeatConnectingEvent -> runIfSeatMatches(event.identifier) {
                markConnecting()
            }

            is DeviceEvent.SeatConnectedEvent -> runIfSeatMatches(event.identifier) {
                markConnected()
            }

            is DeviceEvent.SeatDisconnectedEvent -> runIfSeatMatches(event.identifier) {
                onDisconnected(event.disconnectReason)
            }

            is DeviceEvent.SeatBasicInfoChangedEvent -> runIfSeatMatches(event.identifier) {
                setSeatInfo(event.seatInfo)
            }

            is DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent -> runIfSeatMatches(event.identifier) {
                markReady(event.state)
            }

            is DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent -> runIfSeatMatches(event.identifier) {
                markReady(event.state)
            }

            else -> {}
        }
        // now is the timestamp of whichever event arrived, whether it matched this seat or not.
        val now = event.timestamp
        return SS3CalraZoView(
            identifier = seatIdentifier.macAddress,
            connectionState = connectionState,
            childName = seatInfo.seatName,
            carDescription = seatInfo.carDescription,
            image = seatInfo.image,
            productInfo = ProductInfo(seatInfo.productInfo),
            calraZoState = lastSeatState?.let { buildSeatState(it) },
            reconnectAt = validSeenTime(now)?.let { ReconnectAt(it) },
            connectable = connectableState,
        )
    }
}
