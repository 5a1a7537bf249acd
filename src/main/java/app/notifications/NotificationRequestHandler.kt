/*
 * Contract for consuming a batch of tracking events in a single call.
 * NotificationRequestDispatcher implements it.
 */
package app.notifications

import app.schedule.TrackingEvent

interface NotificationRequestHandler {
    fun handle(requests: List<TrackingEvent>)
}
