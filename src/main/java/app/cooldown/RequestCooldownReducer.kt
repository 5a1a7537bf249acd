/*
 * Turns device update events into cooldown actions, keeping per-seat state between calls to
 * reduce. reduce sends only CalraZoUpdatedEvent to evaluateCooldown, using its timestamp,
 * identifier and isBuckled. Every other event yields an empty action list.
 */
package app.cooldown

import app.action.DeviceEvent
import app.action.SeatIdentifier
import app.effect.CooldownAction
import app.reducer.ReduceResult
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class RequestCooldownReducer @Inject constructor() {
    /**
     * For each seat, the instant its flag was first seen set. The entry is removed on the next
     * unset update, so the map only holds seats whose latest update was set.
     */
    private val lastShownAt = mutableMapOf<SeatIdentifier, Instant>()

    // Emits ShowAction only when the flag is cleared more than five minutes after it was first set
    private fun evaluateCooldown(instant: Instant, seatIdentifier: SeatIdentifier, isShown: Boolean): List<CooldownAction> {
        // With no stored entry the current instant is used, so an unset update for a seat never
        // seen set cannot pass the five-minute check and yields HideAction.
        val lastShown = lastShownAt[seatIdentifier] ?: instant
        // The comparison is strict. If the flag was set at 10:00, clearing it at 10:05:00 gives
        // HideAction and clearing it at 10:05:01 gives ShowAction.
        val isAfterButton = instant.isAfter(lastShown.plus(5, ChronoUnit.MINUTES))
        val action = if (isShown || !isAfterButton) {
            CooldownAction.HideAction
        } else {
            CooldownAction.ShowAction(seatIdentifier)
        }
        if (isShown) {
            // Only the first set instant is kept, so repeated set updates do not restart the
            // five-minute window.
            if (lastShownAt[seatIdentifier] == null) {
                lastShownAt[seatIdentifier] = instant
            }
        } else {
            lastShownAt.remove(seatIdentifier)
        }

        return listOf(action)
    }

    fun reduce(event: DeviceEvent): ReduceResult<Unit> {
        val actions = when (event) {
            is DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent -> evaluateCooldown(event.timestamp, event.identifier, event.isBuckled)
            else -> emptyList()
        }
        // The reducer state is Unit; the result carries output only through the action list.
        return ReduceResult(Unit, actions)
    }
}
