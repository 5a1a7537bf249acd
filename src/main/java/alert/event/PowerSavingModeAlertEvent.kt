/*
 * Power-saving event extending TrackedEvent directly; its name is the action text, defaulting to
 * the power-saving-on alert.
 */
package alert.event

import app.tracking2.TrackedEvent

class PowerSavingModeAlertEvent(
        private val action: String = "alert power saving mode on"
) : TrackedEvent() {
    override val eventName: String
        get() = action
}
