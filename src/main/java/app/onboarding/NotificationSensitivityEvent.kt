/*
 * Tracking event that records the chosen notification sensitivity as a mode property.
 */
package app.onboarding

import app.tracking2.TrackedEventProperty
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity

class NotificationSensitivityEvent(sensitivity: NotificationSensitivity) : OnboardingEvent("onboarding notification sensitivity set") {

    override val properties = listOf(TrackedEventProperty("mode", sensitivityToMode(sensitivity)))

    /**
     * The when has no else branch, so adding a sensitivity value stops compilation until it is
     * mapped here.
     */
    private fun sensitivityToMode(sensitivity: NotificationSensitivity) = when (sensitivity) {
        NotificationSensitivity.MORE_SENSITIVE -> "high"
        NotificationSensitivity.LESS_SENSITIVE -> "low"
    }
}
