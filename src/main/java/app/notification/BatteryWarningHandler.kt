/*
 * Callback for ScheduleCommand requests; as a fun interface, a lambda can implement it.
 */
package app.notification

import app.schedule.ScheduleCommand

fun interface BatteryWarningHandler {
    fun handle(request: ScheduleCommand)
}
