/*
 * Callback for TemperatureSchedule requests; as a fun interface, a lambda can implement it.
 */
package app.notification

import app.schedule.TemperatureSchedule

fun interface CriticalTemperatureHandler {
    fun handle(request: TemperatureSchedule)
}
