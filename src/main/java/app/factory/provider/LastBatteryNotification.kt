package app.factory.provider

import app.devicestate.BatteryLevel
import java.time.Instant

/**
 * The last battery notification.
 * @property batteryLevel The level of the battery, e.g. low, empty, etc.
 * @property instant The time of the last notification.
 */
internal data class LastBatteryNotification(
        val batteryLevel: BatteryLevel,
        val instant: Instant,
)
