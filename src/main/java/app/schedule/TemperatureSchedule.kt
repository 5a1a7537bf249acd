/*
 * Tracking events either turning temperature off or carrying a temperature plus
 * spoken-notification flag.
 */
package app.schedule

import app.devicestate.Temperature

sealed class TemperatureSchedule : TrackingEvent {
    object TemperatureOff : TemperatureSchedule()
    data class TemperatureSettings(
        val temperature: Temperature,
        val spokenNotificationEnabled: Boolean
    ) : TemperatureSchedule()
}
