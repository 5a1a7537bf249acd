/*
 * Builds the motor-on left-behind alert for when no location exists, with an empty property list.
 */
package alert.event

import app.tracking2.TrackedEventProperty

class AlertChildLeftBehindMotorOnNoLocationEvent : AlertEvent("alert child left behind motor on - no location") {
    override val properties: List<TrackedEventProperty> = listOf()
}
