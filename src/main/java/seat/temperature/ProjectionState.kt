/*
 * Clip state: a trend-tagged reading, or Empty when unoccupied/unbuckled.
 */
package seat.temperature

sealed class ProjectionState {
  data class Ready(val temperatureWithTrend: TemperatureWithTrend) : ProjectionState()
  object Empty : ProjectionState()
}
