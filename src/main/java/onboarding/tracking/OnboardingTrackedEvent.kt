/*
 * Base tracking event whose name is the action string supplied by subclasses; the nested source
 * enum provides the labels used in properties.
 */
package onboarding.tracking

import app.tracking2.TrackedEvent

open class OnboardingTrackedEvent(private val action : String) : TrackedEvent() {

    companion object {

    }

    enum class OnboardingSource(val label : String) {
        ONBOARDING("onboarding"),
        SETTINGS("settings")
    }

    override val eventName: String get() {
       return action
    }
}
