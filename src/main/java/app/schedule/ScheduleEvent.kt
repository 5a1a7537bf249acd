/*
 * Singleton requests without payload; the hierarchy is sealed, so a when over ScheduleEvent can be
 * checked for exhaustiveness.
 */
package app.schedule

/**
 * Ride lifecycle requests: a clip event ends a ride (the ride-finished feedback prompt is
 * prepared), a cleared event withdraws it.
 */
sealed class ScheduleEvent : TrackingEvent {
    object ScheduleClipEvent : ScheduleEvent()

    object ScheduleClearedEvent : ScheduleEvent()
}
