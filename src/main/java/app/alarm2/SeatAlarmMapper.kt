/*
 * Turns device events into the current SS2 alarm and keeps the latest result in a field. A trigger
 * event builds a fresh alarm from its clips. A clip-removed event shrinks the current alarm. Each
 * of five other listed event kinds clears the alarm, and any unlisted event keeps it unchanged.
 */
package app.alarm2

import app.action.DeviceEvent
import app.action.DeviceEvent.BluetoothOffEvent
import app.action.DeviceEvent.ZensaBexAcknowledgeEvent
import app.action.DeviceEvent.SS2ZensaBexCancelledEvent
import app.action.DeviceEvent.SS2ZensaBexTriggeredEvent
import app.action.DeviceEvent.SS2ClipRemovedEvent
import app.action.DeviceEvent.UserLoggedOutEvent
import app.action.DeviceEvent.UserTemporarilyDisabledZensaBexEvent
import javax.inject.Inject

class SeatAlarmMapper @Inject constructor() {

    private var currentAlarm: SS2Alarm? = null

    /**
     * Every call overwrites currentAlarm with its result, and the field is not synchronized, so
     * events must be fed in order.
     */
    fun mapEvent(event: DeviceEvent): SS2Alarm? {
        val alarm = when (event) {
            is BluetoothOffEvent                           -> onAlarmStart()

            is SS2ZensaBexTriggeredEvent                 -> fromStateChange(event)

            is SS2ClipRemovedEvent                         -> removeClips(event)

            is SS2ZensaBexCancelledEvent                 -> onAlarmClear()

            is UserLoggedOutEvent -> onAlarmHold()

            is ZensaBexAcknowledgeEvent             -> onAlarmStop()

            is UserTemporarilyDisabledZensaBexEvent -> onAlarmReset()

            else -> currentAlarm
        }

        currentAlarm = alarm
        return alarm
    }

    private fun onAlarmStart(): SS2Alarm? = null

    private fun onAlarmHold(): SS2Alarm? = null

    private fun onAlarmStop(): SS2Alarm? = null

    private fun onAlarmReset(): SS2Alarm? = null

    private fun onAlarmClear(): SS2Alarm? = null

    private fun fromStateChange(event: SS2ZensaBexTriggeredEvent): SS2Alarm {
        return SS2Alarm(
            clipIdentifiers = event.clips.toSet(),
            triggeredBy = event.triggeredBy
        )
    }

    /**
     * Yields null when there is no current alarm or when removing the clip leaves none. For
     * example, clips {A, B} minus B gives {A}, and then minus A gives null.
     */
    private fun removeClips(event: SS2ClipRemovedEvent): SS2Alarm? {
        return currentAlarm
            ?.let { it.clipIdentifiers - event.identifier }
            ?.takeIf { it.isNotEmpty() }
            ?.let { currentAlarm?.copy(clipIdentifiers = it) }
    }
}
