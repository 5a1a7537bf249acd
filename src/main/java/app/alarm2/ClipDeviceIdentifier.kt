/*
 * Wraps an SS2 clip or a seat identifier and passes its MAC address up as the shared base
 * identifier.
 */
package app.alarm2

import app.action.ClipIdentifier
import app.action.SeatIdentifier

sealed class ClipDeviceIdentifier(private val identifier: String) {

    data class Ss2ClipDeviceIdentifier(private val ss2ClipIdentifier: ClipIdentifier): ClipDeviceIdentifier(ss2ClipIdentifier.macAddress)

    data class SeatClipDeviceIdentifier(private val seatIdentifier: SeatIdentifier): ClipDeviceIdentifier(seatIdentifier.macAddress)
}
