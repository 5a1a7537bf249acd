/*
 * Identifies a clip by MAC address and device type; the constructors stamp SS3 type for seat
 * identifiers and SS2 type for SS2 clip identifiers.
 */
package seat.temperature

import app.action.SeatIdentifier
import app.device.DeviceType2

data class ClipIdentifier(
    val macAddress: String,
    val deviceType: DeviceType2,
) {

  constructor(
      seatIdentifier: SeatIdentifier,
  ) : this(seatIdentifier.macAddress, DeviceType2.SS3_DEVICE_TYPE)
  constructor(
      ss2ClipIdentifier: app.action.ClipIdentifier,
  ) : this(ss2ClipIdentifier.macAddress, DeviceType2.SS2_DEVICE_TYPE)
}
