package app.action

/**
 * Identifier is the clip identifier for SS2, the seat MAC address for SS3.
 */
sealed class DeviceKey(open val identifier: String) {
    data class SS2Clip(val clipIdentifier: ClipIdentifier) : DeviceKey(clipIdentifier.macAddress)
    data class SS3Clip(val seatIdentifier: SeatIdentifier) : DeviceKey(seatIdentifier.macAddress)
}
