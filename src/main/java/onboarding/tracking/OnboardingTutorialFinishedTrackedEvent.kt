/*
 * Tutorial-finished event reporting the source label under opened_from and the length in seconds
 * under durationSeconds, with the property list built once at construction.
 */
package onboarding.tracking

import app.tracking2.TrackedEventProperty
import onboarding.tracking.OnboardingTrackedEvent.OnboardingSource

data class OnboardingTutorialFinishedTrackedEvent(private val source: OnboardingSource, private val durationSeconds : Long) : OnboardingTrackedEvent("tutorial finished") {

    override val properties = listOf(
        TrackedEventProperty("opened_from", source.label),
        TrackedEventProperty("durationSeconds", durationSeconds)
    )

}
