/*
 * Temperature units, each carrying a numeric value: Fahrenheit is 0, Celsius is 1.
 */
package app.device

enum class TemperatureUnit(val unitValue: Long) {
    FAHRENHEIT(0),
    CELSIUS(1)
}
