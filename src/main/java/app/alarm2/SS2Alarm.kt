/*
 * Alarm raised by a dongle for a set of clips, exposing each clip as an SS2 clip device id and the
 * dongle as its connectable device.
 */
package app.alarm2

import app.action.ClipIdentifier
import app.action.DongleIdentifier

data class SS2Alarm(
    val clipIdentifiers: Set<ClipIdentifier>,
    val triggeredBy: DongleIdentifier
) : Alarm {

    override val clipIds: List<ClipDeviceIdentifier>
        get() = clipIdentifiers.map { ClipDeviceIdentifier.Ss2ClipDeviceIdentifier(it) }

    override val deviceId: ConnectableDeviceIdentifier
        get() = ConnectableDeviceIdentifier(triggeredBy)
}
