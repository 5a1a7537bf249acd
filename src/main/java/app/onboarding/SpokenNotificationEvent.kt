/*
 * Tracking event that reports whether spoken notifications were set on or off during onboarding.
 */
package app.onboarding

import app.tracking2.TrackedEventProperty

class SpokenNotificationEvent(enabled: Boolean) : OnboardingEvent("onboarding spoken notification set") {

    override val properties = listOf(TrackedEventProperty("state", if (enabled) "on" else "off"))
}
