/*
 * Defines a tracking event holding a clip key, spoken-notification choice and whether driving.
 */
package app.schedule

import app.action.DeviceKey

sealed class ClipSchedule : TrackingEvent {
    data class ClipScheduleSettings(
        val clipIdentifier: DeviceKey,
        val spokenNotificationsEnabled: Boolean,
        val isDriving: Boolean,
    ) : ClipSchedule()
}
