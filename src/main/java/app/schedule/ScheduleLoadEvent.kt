/*
 * Its only event type wraps one ScheduleClipBuckledData value as data.
 */
package app.schedule

sealed class ScheduleLoadEvent : TrackingEvent {
    data class ScheduleLoaded(val data: ScheduleClipBuckledData) : ScheduleLoadEvent()
}
