/*
 * Only the scheduled case carries data: the flag is captured when the request is created, so later
 * changes to the setting do not alter a request already made. The cleared case is a singleton, so
 * every clear is the same instance.
 */
package app.schedule

/**
 * Asks for the "take a break" notification: scheduled when a child has been buckled too long
 * (spoken aloud when spoken notifications are on), cleared once the break is over.
 */
sealed class SpokenNotificationEvent : TrackingEvent {
    data class SpokenNotificationScheduledEvent(val isSpokenNotificationsEnabled: Boolean) : SpokenNotificationEvent()

    object SpokenNotificationClearedEvent : SpokenNotificationEvent()
}
