/*
 * Identifies a connectable device by MAC address alone, so a dongle and a seat with the same
 * address compare equal.
 */
package app.alarm2

import app.action.DongleIdentifier
import app.action.SeatIdentifier

data class ConnectableDeviceIdentifier(private val macAddress: String) {
    constructor(ss2DongleIdentifier: DongleIdentifier): this(ss2DongleIdentifier.macAddress)
    constructor(seatIdentifier: SeatIdentifier): this(seatIdentifier.macAddress)
}
