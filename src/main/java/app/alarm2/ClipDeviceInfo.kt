/*
 * Holds a child's display name, taken from an SS2 clip's name or a seat's seatName.
 */
package app.alarm2

import app.action.SeatInfo
import app.action.SS2ClipInfo

data class ClipDeviceInfo(val childName: String) {
    constructor(clipInfo: SS2ClipInfo): this(childName = clipInfo.name)
    constructor(seatInfo: SeatInfo): this(childName = seatInfo.seatName)
}
