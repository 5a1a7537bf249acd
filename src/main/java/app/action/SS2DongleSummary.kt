package app.action

/**
 * High level description of an SS2 dongle.
 * @param connectedClips a list of connected SS2 clips.
 * @param vehicleState the state of the vehicle.
 */
data class SS2DongleSummary(
  val connectedClips: List<SS2ConnectedClipState>,
  val vehicleState: SS2DongleVehicleState?,
)
