/*
 * Keys a clip or seat device, exposing the wrapped identifier's MAC address as identifier.
 */
package app.action

sealed class DeviceKey(open val identifier: String) {
    data class Ss2ClipKey(val clipIdentifier: ClipIdentifier) : DeviceKey(clipIdentifier.macAddress)
    data class Ss3SeatKey(val seatIdentifier: SeatIdentifier) : DeviceKey(seatIdentifier.macAddress)
}
