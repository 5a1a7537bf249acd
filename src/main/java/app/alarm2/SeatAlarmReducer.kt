/*
 * Decides when to raise an SS3 alarm for the one seat given as me. Ready or updated events for
 * this seat store its buckle state in seatState. A later disconnect of this seat raises an alarm
 * only if that state said buckled and the reason is none of three listed connection states.
 * Session-ending events clear both the alarm and the stored state. Events for other seats, and
 * unlisted event kinds, keep the last alarm.
 */
package app.alarm2

import app.action.ConnectionState
import app.action.DeviceEvent
import app.action.DeviceEvent.BluetoothOffEvent
import app.action.DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent
import app.action.DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent
import app.action.DeviceEvent.ZensaBexAcknowledgeEvent
import app.action.DeviceEvent.SeatDisconnectedEvent
import app.action.DeviceEvent.UserLoggedOutEvent
import app.action.DeviceEvent.UserTemporarilyDisabledZensaBexEvent
import app.action.SeatIdentifier
import javax.inject.Inject

class SeatAlarmReducer @Inject constructor(
    private val me: SeatIdentifier
) {
    /**
     * Returned unchanged for events that concern another seat or are not handled here.
     */
    private var lastAlarm: SS3Alarm? = null
    private var seatState: SeatState? = null

    /**
     * The result is stored in lastAlarm before it is returned, so the next unrelated event repeats
     * it.
     */
    fun reduce(event: DeviceEvent): SS3Alarm? {
        val alarm = when (event) {
            is BluetoothOffEvent                    ->                         clearOnStart()
            is CalraZoUpdatedEvent                -> selectOrKeep(event.identifier) { handleSS2Change(event) }
            is CalraZoReadyEvent                  -> selectOrKeep(event.identifier) { handleSS3Change(event) }
            is UserLoggedOutEvent                   ->                         clearOnDone()
            is ZensaBexAcknowledgeEvent      -> clearOnStop()
            is UserTemporarilyDisabledZensaBexEvent    -> clearOnReset()
            is SeatDisconnectedEvent                -> selectOrKeep(event.identifier) { handleBuckleEvent(event) }
            else                                    -> lastAlarm
        }
        lastAlarm = alarm
        return alarm
    }

    // Events of other seats keep the current alarm.
    private fun selectOrKeep(identifier: SeatIdentifier, create: () -> SS3Alarm?) =
        if (identifier == me) create() else lastAlarm

    /**
     * The stored state is consumed, so one buckled report raises at most one alarm, and a
     * disconnect with no stored state yields null. For example, buckled followed by a disconnect
     * for an unlisted reason gives SS3Alarm for this seat.
     */
    private fun handleBuckleEvent(event: SeatDisconnectedEvent): SS3Alarm? {
        val state = seatState ?: return null
        seatState = null
        return when {
            !state.isBuckled                                        -> null
            state.isBuckled && (event.disconnectReason is ConnectionState.IntendedByUser ||
                event.disconnectReason is ConnectionState.Connected ||
                event.disconnectReason is ConnectionState.Disconnected)     -> null
            state.isBuckled                                         -> SS3Alarm(event.identifier)
            else                                                    -> null
        }
    }

    private fun handleSS3Change(event: CalraZoReadyEvent) = setSeatState(event.isBuckled)

    private fun handleSS2Change(event: CalraZoUpdatedEvent) = setSeatState(event.isBuckled)

    /**
     * Each clear path drops the stored buckle state, so a disconnect after it raises nothing until
     * a new ready or updated event arrives.
     */
    private fun clearOnStart(): SS3Alarm? {
        seatState = null
        return null
    }

    private fun clearOnStop(): SS3Alarm? {
        seatState = null
        return null
    }

    private fun clearOnReset(): SS3Alarm? {
        seatState = null
        return null
    }

    private fun clearOnDone(): SS3Alarm? {
        seatState = null
        return null
    }

    /**
     * Returns null, so a ready or updated event for this seat also clears any alarm raised so far.
     */
    private fun setSeatState(buckled: Boolean): SS3Alarm? {
        seatState = SeatState(buckled)
        return null
    }
}
