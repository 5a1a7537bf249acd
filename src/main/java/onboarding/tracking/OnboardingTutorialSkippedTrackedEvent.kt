/*
 * Tutorial-skipped event with the same opened_from property as the finished event, but it records
 * the seconds value under the key duration.
 */
package onboarding.tracking

import app.tracking2.TrackedEventProperty
import onboarding.tracking.OnboardingTrackedEvent.OnboardingSource

data class OnboardingTutorialSkippedTrackedEvent(private val source: OnboardingSource, private val durationSeconds: Long) : OnboardingTrackedEvent("tutorial skipped") {

    override val properties = listOf(
        TrackedEventProperty("opened_from", source.label),
        TrackedEventProperty("duration", durationSeconds)
    )

}
