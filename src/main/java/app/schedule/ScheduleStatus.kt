/*
 * Two singleton tracking events, one for stopped, one for started.
 */
package app.schedule

sealed class ScheduleStatus : TrackingEvent {
    object Stopped : ScheduleStatus()
    object Started : ScheduleStatus()
}
