/*
 * Two sensor series, declared with SS3 first, so SS3 has ordinal 0.
 */
package app.seat

enum class SensorSeries {
    SS3,
    SS2
}
