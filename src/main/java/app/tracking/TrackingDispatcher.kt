/*
 * Sends each tracked event to every client in list order; identify and reset are not passed on.
 */
package app.tracking

import app.tracking2.TrackedEvent

class TrackingDispatcher(
    private val trackingClients: List<TrackingClient>
) {
  fun dispatch(trackedEvent: TrackedEvent) {
    trackingClients.forEach { trackingClient ->
      trackingClient.trackEvent(trackedEvent)
    }
  }
}
