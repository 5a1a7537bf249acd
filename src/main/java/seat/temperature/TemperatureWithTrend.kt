/*
 * A leveled reading paired with the trend computed when it was recorded.
 */
package seat.temperature

data class TemperatureWithTrend(
    val temperature: app.devicestate.Temperature,
    val trend: Trend,
)
