package app.action

/**
 * Provides details about the state of the vehicle.
 * @param isOn true if the vehicle is powered on.
 * @param isDriving true if the vehicle is moving.
 * @param isAlarming true if the vehicle is alarming.
 */
data class SS2DongleVehicleState(
  val isOn: Boolean,
  val isDriving: Boolean,
  val isAlarming: Boolean
)
