/*
 * Trend settings. The default yields a six-entry buffer of one-minute blocks and a required change
 * of 5 degrees (5 blocks × 1.0).
 */
package seat.temperature

import java.time.Duration

data class TemperatureTrendConfig(
    val trendBlockDuration: Duration,
    val trendBlockCount: Int,
    val requiredTrendVelocity: Float,
) {
  val totalBlockCount: Int
    get() = trendBlockCount + 1

  val totalRequiredTrend: Float
    get() = trendBlockCount * requiredTrendVelocity

  companion object {
    val default =
        TemperatureTrendConfig(
            trendBlockDuration = Duration.ofMinutes(1),
            trendBlockCount = 5,
            requiredTrendVelocity = 1.0f,
        )
  }
}
