/*
 * Trend labels; NOT_ENOUGH_DATA until a projector's buffer fills.
 */
package seat.temperature

enum class Trend {
  NOT_ENOUGH_DATA,
  NEGATIVE,
  STAGNATING,
  POSITIVE,
}
