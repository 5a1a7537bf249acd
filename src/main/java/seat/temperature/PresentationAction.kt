/*
 * Either show a given temperature or do nothing, per channel.
 */
package seat.temperature

import app.devicestate.Temperature

sealed class PresentationAction {
  data class Show(val temperature: Temperature) : PresentationAction()
  object NoAction : PresentationAction()
}
