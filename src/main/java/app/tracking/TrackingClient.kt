/*
 * Common contract for tracking backends: track events, identify users and reset them.
 */
package app.tracking

import app.tracking2.TrackedEvent

interface TrackingClient {
  fun reset()
  fun trackEvent(trackedEvent: TrackedEvent)
  fun identify(trackingUserInfo: TrackingEvent)
}
