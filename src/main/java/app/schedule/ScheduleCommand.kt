/*
 * Tracking events that either signal idle or report one seat's battery level.
 */
package app.schedule

import app.devicestate.BatteryLevel

sealed class ScheduleCommand : TrackingEvent {
    object Idle : ScheduleCommand()
    data class SeatBatteryCommand(
        val seatIdentifier: String,
        val batteryLevel: BatteryLevel
    ) : ScheduleCommand()
}
