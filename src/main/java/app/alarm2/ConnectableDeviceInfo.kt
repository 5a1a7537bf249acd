package app.alarm2

import app.action.DongleInfo
import app.action.SeatInfo

/**
 * Description may be null for either source device.
 */
data class ConnectableDeviceInfo(val carDescription: String?) {
    constructor(ss2DongleInfo: DongleInfo): this(carDescription = ss2DongleInfo.carDescription)
    constructor(seatInfo: SeatInfo): this(carDescription = seatInfo.carDescription)
}
