/*
 * Tracked event whose name is the action string passed in by each subclass.
 */
package app.onboarding

import app.tracking2.TrackedEvent

open class OnboardingEvent(private val action: String) : TrackedEvent() {

    override val eventName: String
        get() = action
}
