/*
 * Turns device events into battery notification commands, at most one per event, and remembers per
 * seat the level and time of the last notification sent. Ready and updated events are classified
 * by level. A LOW or EMPTY level yields a SeatBatteryCommand on the first reading, once that
 * level's delay has passed, or when LOW drops to EMPTY. A disconnect forgets one seat and
 * Bluetooth off forgets every seat, so the next low reading for those seats notifies at once.
 */
package app.factory.provider

import app.action.DeviceEvent
import app.action.SeatIdentifier
import app.action.SeatState
import app.devicestate.BatteryLevel
import app.projection2.ProjectionRequests
import app.schedule.ScheduleCommand
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CalraZoBatteryNotificationProjector @Inject constructor(
        private val batteryLevelClassifier: CalraZoBatteryLevelClassifier,
) {

    private companion object {
        /**
         * Minimum gap before a LOW reading may notify again, measured from the last notification
         * of either level.
         */
        val lowBatteryDelayMillis = TimeUnit.MINUTES.toMillis(5)
        /**
         * Shorter gap for EMPTY readings, so an empty battery is repeated more often than a low
         * one.
         */
        val emptyBatteryDelayMillis = TimeUnit.MINUTES.toMillis(2)
    }

    /**
     * An entry is written only when a command is emitted, so its instant is the last notification,
     * not the last reading.
     */
    private val lastNotifications = mutableMapOf<SeatIdentifier, LastBatteryNotification>()

    fun project(event: DeviceEvent): ProjectionRequests<Unit> {
        val command = when (event) {
            is DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent ->
                handleBatteryUpdate(event.identifier, event.timestamp, event.state)
            is DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent ->
                handleBatteryUpdate(event.identifier, event.timestamp, event.state)
            is DeviceEvent.SeatDisconnectedEvent ->
                removeNotification(event)
            is DeviceEvent.BluetoothOffEvent ->
                clearNotifications()
            else -> ScheduleCommand.Idle
        }

        // Idle means no command, so the list sent on is either empty or holds exactly one command.
        val commands = listOf(command)
                .filterNot { it is ScheduleCommand.Idle }

        return ProjectionRequests(Unit, commands)
    }

    /**
     * Forgets the last notification of the disconnected seat.
     */
    private fun removeNotification(event: DeviceEvent.SeatDisconnectedEvent): ScheduleCommand {
        lastNotifications.remove(event.identifier)
        return ScheduleCommand.Idle
    }

    private fun handleBatteryUpdate(
            identifier: SeatIdentifier,
            timestamp: Instant,
            state: SeatState): ScheduleCommand {
        val batteryLevel = batteryLevelClassifier.classify(state.battery)

        // Nothing to notify for normal battery
        if (batteryLevel == BatteryLevel.NORMAL) {
            return ScheduleCommand.Idle
        }

        val lastNotification = lastNotifications[identifier]

        return when {
            lastNotification == null ->
                recordNotification(identifier, batteryLevel, timestamp)

            // The delay is chosen by the current level. Example: after an EMPTY notice at t=0, a
            // LOW reading stays silent until after 5 minutes, while another EMPTY reading notifies
            // after 2 minutes.
            isDelayElapsed(lastNotification, batteryLevel, timestamp) ->
                recordNotification(identifier, batteryLevel, timestamp)

            // Reached only inside the delay window: a drop from LOW to EMPTY notifies at once,
            // while a repeat of the same level or a rise from EMPTY to LOW stays silent.
            isLowToEmpty(lastNotification.batteryLevel, batteryLevel) ->
                recordNotification(identifier, batteryLevel, timestamp)

            else -> ScheduleCommand.Idle
        }
    }

    private fun isDelayElapsed(
            previousNotification: LastBatteryNotification,
            batteryLevel: BatteryLevel,
            timestamp: Instant): Boolean {
        val previousTimestamp = previousNotification.instant.toEpochMilli()
        val delay = delayFor(batteryLevel)
        val currentTimeStamp = timestamp.toEpochMilli()

        // The comparison is strict. A LOW notice at 0 ms blocks another LOW at exactly 300000 ms
        // but allows one at 300001 ms.
        return previousTimestamp + delay < currentTimeStamp
    }

    private fun recordNotification(
            identifier: SeatIdentifier,
            batteryLevel: BatteryLevel,
            timeStamp: Instant): ScheduleCommand {
        // Overwriting the entry restarts the delay window and sets the level that isLowToEmpty
        // compares against.
        lastNotifications[identifier] = LastBatteryNotification(batteryLevel, timeStamp)
        return ScheduleCommand.SeatBatteryCommand(identifier.macAddress, batteryLevel)
    }

    private fun delayFor(batteryLevel: BatteryLevel): Long = when (batteryLevel) {
        // handleBatteryUpdate returns before a NORMAL level gets here, so the shown callers never
        // reach this branch.
        BatteryLevel.NORMAL -> throw Error("NORMAL battery level has no notification")
        BatteryLevel.LOW -> lowBatteryDelayMillis
        BatteryLevel.EMPTY -> emptyBatteryDelayMillis
    }

    private fun isLowToEmpty(previous: BatteryLevel, current: BatteryLevel): Boolean {
        return previous == BatteryLevel.LOW && current == BatteryLevel.EMPTY
    }

    private fun clearNotifications(): ScheduleCommand {
        lastNotifications.clear()
        return ScheduleCommand.Idle
    }
}
