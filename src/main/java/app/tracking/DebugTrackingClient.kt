/*
 * Writes each event's name and properties to Timber as one debug line; reset and identify do
 * nothing.
 */
package app.tracking

import app.tracking2.TrackedEvent
import timber.log.Timber

class DebugTrackingClient : TrackingClient {
  override fun trackEvent(trackedEvent: TrackedEvent) {
    var debugOutput = "Tracking action = ${trackedEvent.eventName}"

    // Example: event "open" with {a=1} gives "Tracking action = open, a : 1".
    for ((key, value) in trackedEvent.properties) {
      debugOutput += ", $key : $value"
    }

    // Nothing is logged when no tree is planted.
    if (Timber.treeCount() > 0) {
      Timber.d(debugOutput)
    }
  }

  override fun reset() {
  }

  override fun identify(trackingUserInfo: TrackingEvent) {
  }
}
