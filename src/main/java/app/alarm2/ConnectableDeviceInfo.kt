/*
 * Holds an optional car description copied from an SS2 dongle or a seat.
 */
package app.alarm2

import app.action.SS2DongleInfo
import app.action.SeatInfo

data class ConnectableDeviceInfo(val carDescription: String?) {
    constructor(ss2DongleInfo: SS2DongleInfo): this(carDescription = ss2DongleInfo.carDescription)
    constructor(seatInfo: SeatInfo): this(carDescription = seatInfo.carDescription)
}
