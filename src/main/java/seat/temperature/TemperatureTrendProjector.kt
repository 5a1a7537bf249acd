/*
 * Keeps a throttled ring buffer of leveled readings and tags each new reading with a trend once
 * the buffer holds totalBlockCount entries. The trend compares the buffer's first and last
 * entries. The subtraction is oriented by which side of 21 °C the reading passed as current lies.
 */
package seat.temperature

import app.action.Temperature as ActionTemperature
import app.common.ThrottledRingBuffer
import java.time.Instant
import javax.inject.Inject

class TemperatureTrendProjector
@Inject
constructor(
    private val temperatureLevelProjector: TemperatureLevelProjector,
    private val temperatureTrendConfig: TemperatureTrendConfig,
) {

  private val recentTemperatures: ThrottledRingBuffer<app.devicestate.Temperature> =
      ThrottledRingBuffer(
          temperatureTrendConfig.totalBlockCount,
          temperatureTrendConfig.trendBlockDuration,
      )

  private fun classifyTrend(
      current: app.devicestate.Temperature,
      previous: app.devicestate.Temperature
  ): Trend {
    val requiredTrend = temperatureTrendConfig.totalRequiredTrend
    // The integer delta is compared against totalRequiredTrend; with defaults, 5 or more is
    // POSITIVE, -5 or less is NEGATIVE, and anything between is STAGNATING.
    val delta = (current.temperatureCelsius - previous.temperatureCelsius).toInt()

    return when {
      delta >= requiredTrend -> Trend.POSITIVE
      delta <= -requiredTrend -> Trend.NEGATIVE
      else -> Trend.STAGNATING
    }
  }

  // Readings on opposite sides of 21 °C are STAGNATING. Otherwise the argument order flips below
  // 21, so a positive delta means current is farther from 21 than previous. E.g. current 30,
  // previous 24 gives delta 6 and POSITIVE; current 10, previous 16 also gives 6 and POSITIVE.
  private fun classifyAcrossThreshold(
      current: app.devicestate.Temperature,
      previous: app.devicestate.Temperature
  ): Trend {
    val currentCelsius = current.temperatureCelsius
    val previousCelsius = previous.temperatureCelsius

    val crossesBelowThreshold = currentCelsius < 21f && previousCelsius > 21f
    val crossesAboveThreshold = currentCelsius > 21f && previousCelsius < 21f
    val currentIsThreshold = currentCelsius == 21
    val previousWarm = previousCelsius > 21

    return when {
      crossesBelowThreshold || crossesAboveThreshold -> Trend.STAGNATING

      currentIsThreshold && previousWarm -> {
        classifyTrend(current, previous)
      }
      currentIsThreshold && !previousWarm -> {
        classifyTrend(previous, current)
      }

      currentCelsius > 21f -> {
        classifyTrend(current, previous)
      }
      currentCelsius < 21f -> {
        classifyTrend(previous, current)
      }
      else -> throw Error("Universe ends here!")
    }
  }

  fun recordTemperature(
      temperatureInEvent: ActionTemperature,
      now: Instant,
  ): TemperatureWithTrend {
    val temperature = temperatureLevelProjector.project(temperatureInEvent)
    recentTemperatures.offer(temperature, now)
    // Until the buffer holds exactly totalBlockCount readings the trend is NOT_ENOUGH_DATA, though
    // the leveled reading is still returned.
    return if (recentTemperatures.size != temperatureTrendConfig.totalBlockCount) {
      TemperatureWithTrend(temperature, Trend.NOT_ENOUGH_DATA)
    } else {
      val first = recentTemperatures.first()
      val last = recentTemperatures.last()
      // The buffer's first entry is passed as current and its last as previous.
      val trend = classifyAcrossThreshold(first, last)
      TemperatureWithTrend(temperature, trend)
    }
  }
}
