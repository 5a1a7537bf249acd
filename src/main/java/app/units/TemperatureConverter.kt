/*
 * Converts whole-degree Celsius to Fahrenheit with integer division, so 37 gives 98.
 */
package app.units

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TemperatureConverter @Inject constructor() {

    fun toFahrenheit(celsius: Int): Int {
        return celsius * 9 / 5 + 32
    }
}
