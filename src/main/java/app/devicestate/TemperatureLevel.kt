/*
 * Three temperature bands that Temperature pairs with a Celsius value.
 */
package app.devicestate

enum class TemperatureLevel {
    COLD, COMFORT, HOT
}
