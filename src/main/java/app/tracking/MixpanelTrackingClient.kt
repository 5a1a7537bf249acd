/*
 * Sends events and user profile data to Mixpanel. trackEvent copies the event's properties into a
 * JSONObject and adds the app ID to every event. identify sets email, name and signup type on the
 * profile, and reset unsets those three plus id.
 */
package app.tracking

import app.firstrun.FirstRunTracker
import app.tracking2.TrackedEvent
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

class MixpanelTrackingClient(
    private val mixpanel: MixpanelAPI,
    private val appId: String,
    private val appStore: FirstRunTracker
) : TrackingClient {
  override fun reset() {
    mixpanel.people.unset("\$email")
    mixpanel.people.unset("\$name")
    mixpanel.people.unset("signup_type")
    mixpanel.people.unset("id")
  }

  override fun trackEvent(trackedEvent: TrackedEvent) {
    val properties = JSONObject()
    for ((key, value) in trackedEvent.properties) {
      properties.put(key, value)
    }
    // Put last, so it replaces any event property that is also named App ID.
    properties.put("App ID", appId)

    mixpanel.track(trackedEvent.eventName, properties)
  }

  override fun identify(trackingUserInfo: TrackingEvent) {
    mixpanel.people.set("\$email", trackingUserInfo.email)
    mixpanel.people.set("\$name", trackingUserInfo.name)
    mixpanel.people.set("signup_type", trackingUserInfo.signupType)
    appStore.clearMixpanelUserDetailsReset()
  }
}
