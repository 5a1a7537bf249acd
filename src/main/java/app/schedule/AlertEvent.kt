/*
 * Two singletons without payload; handlers tell them apart by type alone, and being sealed, a when
 * over them can be exhaustive.
 */
package app.schedule

/**
 * Asks for the permanent "connected to the car" notification to be shown with its alert
 * (a device is connected) or silently (no device connected).
 */
sealed class AlertEvent : TrackingEvent {
    object AlertDismissedEvent : AlertEvent()

    object AlertSilencedEvent : AlertEvent()
}
