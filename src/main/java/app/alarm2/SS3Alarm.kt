/*
 * Alarm for one seat; its seat identifier is both the only clip id and the connectable device id.
 */
package app.alarm2

import app.action.SeatIdentifier

data class SS3Alarm(
    val clipIdentifier: SeatIdentifier
) : Alarm {
    override val clipIds: List<ClipDeviceIdentifier>
        get() = listOf(ClipDeviceIdentifier.SeatClipDeviceIdentifier(clipIdentifier))

    override val deviceId: ConnectableDeviceIdentifier
        get() = ConnectableDeviceIdentifier(clipIdentifier)
}
