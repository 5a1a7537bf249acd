/*
 * Two singleton tracking events, one for enabled, one for disabled.
 */
package app.schedule

sealed class ScheduleFlag : TrackingEvent {
    object Enabled : ScheduleFlag()
    object Disabled : ScheduleFlag()
}
