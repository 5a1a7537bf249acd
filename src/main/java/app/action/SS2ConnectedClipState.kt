/*
 * Holds one clip's active, battery, buckle, temperature and device-type state together.
 */
package app.action

data class SS2ConnectedClipState(
    val identifier: ClipIdentifier,
    val isActive: Boolean,
    val isBatteryLow: Boolean,
    val isBuckled: Boolean,
    val temperature: Temperature,
    val deviceType: CalraZoType
)
