package seat.temperature

import app.devicestate.Temperature
import kotlin.math.abs

// Picks the temperature that deviates most from 21 °C; on ties the earlier one wins.
fun List<Temperature>.farthestFromComfort(): Temperature? {
  // The comparison is strict, so on ties the earlier element is kept. An empty list gives null.
  return reduceOrNull { farthest, next ->
    val currentDelta = abs(farthest.temperatureCelsius - 21f)
    val nextDelta = abs(next.temperatureCelsius - 21f)
    if (currentDelta < nextDelta) next else farthest
  }
}
