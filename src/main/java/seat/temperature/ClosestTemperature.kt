package seat.temperature

import app.devicestate.Temperature
import kotlin.math.abs

// Picks the temperature that deviates least from 21 °C; on ties the earlier one wins.
fun List<Temperature>.closestToComfort(): Temperature {
  // minBy keeps the first of equal deltas and throws NoSuchElementException on an empty list.
  return minBy { abs(it.temperatureCelsius - 21) }
}
