/*
 * Identifies a seat or an SS2 clip by its MAC address; the data subclasses compare by the wrapped
 * identifier, so they work as map keys.
 */
package app.di.service

import app.action.ClipIdentifier
import app.action.SeatIdentifier

sealed class DeviceIdentifier2(private val deviceId: String) {

    data class SS3ClipDeviceIdentifier(private val seatIdentifier: SeatIdentifier) :
        DeviceIdentifier2(seatIdentifier.macAddress)

    data class SS2ClipDeviceIdentifier(private val ss2ClipIdentifier: ClipIdentifier) :
        DeviceIdentifier2(ss2ClipIdentifier.macAddress)

}
