/*
 * Builds an analytics alert event for a critical temperature, carrying the temperature and the
 * device type list as tracked properties. Equality and hashing use only those two values, so two
 * events with the same temperature and an equal list compare equal.
 */
package alert.event

import app.tracking2.TrackedEventProperty

class TempCriticalAlertTrackedEvent(private val temperatureCelsius: Int, private val devicesType: List<String>) : AlertEvent(alertType = "alert temp critical") {
    /**
     * The property list is built once at construction, and the "devices_version" key carries
     * devicesType.
     */
    private val params : List<TrackedEventProperty> = listOf(
            TrackedEventProperty("temp", temperatureCelsius),
            TrackedEventProperty("devices_version", devicesType)
    )

    override val properties: List<TrackedEventProperty> get() = params

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TempCriticalAlertTrackedEvent) return false

        if (temperatureCelsius != other.temperatureCelsius) return false
        if (devicesType != other.devicesType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = temperatureCelsius
        result = 31 * result + devicesType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TempCriticalAlertTrackedEvent(temperatureCelsius=$temperatureCelsius, devicesType=$devicesType)"
    }

}
