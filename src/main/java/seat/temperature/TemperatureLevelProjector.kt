/*
 * Maps raw Celsius to a level and whole degrees: ≥35 is HOT, ≤7 is COLD, else COMFORT. Levels use
 * the unrounded value, so 34.6 gives COMFORT at 35.
 */
package seat.temperature

import app.devicestate.TemperatureLevel
import javax.inject.Inject
import kotlin.math.roundToInt

class TemperatureLevelProjector @Inject constructor() {
  fun project(temperature: app.action.Temperature): app.devicestate.Temperature {
    val temperatureLevel =
        when {
          temperature.celsius >= 35f -> TemperatureLevel.HOT
          temperature.celsius <= 7f -> TemperatureLevel.COLD
          else -> TemperatureLevel.COMFORT
        }
    return app.devicestate.Temperature(temperatureLevel, temperature.celsius.roundToInt())
  }
}
