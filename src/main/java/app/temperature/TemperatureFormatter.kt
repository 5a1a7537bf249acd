/*
 * Turns Celsius integers into the user's chosen unit, either as a formatted string resource or as
 * a bare number. The unit is read from settings on every call, so a change takes effect without
 * recreating this singleton. Any unit other than FAHRENHEIT is treated as Celsius and passed
 * through unchanged, e.g. 20 stays 20.
 */
package app.temperature

import android.content.Context
import app.device.TemperatureUnit
import app.factory.core.TemperatureUnitSettings
import app.units.TemperatureConverter
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TemperatureFormatter @Inject constructor(
    private val context: Context,
    private val temperatureConverter: TemperatureConverter,
    private val temperatureUnitStore: TemperatureUnitSettings
) {

    val temperatureUnit: TemperatureUnit
        get() = temperatureUnitStore.temperatureUnit

    fun formatTemperature(temperatureInCelsius: Int): String {
        return when (temperatureUnit) {
            TemperatureUnit.FAHRENHEIT -> context.getString(
                R.string.fahrenheit_android,
                temperatureConverter.toFahrenheit(temperatureInCelsius)
            )
            else -> context.getString(
                R.string.celsius_android,
                temperatureInCelsius
            )
        }
    }

    fun toDisplayTemperature(temperatureInCelsius: Int): Int {
        return when (temperatureUnit) {
            TemperatureUnit.FAHRENHEIT -> temperatureConverter.toFahrenheit(temperatureInCelsius)
            else -> temperatureInCelsius
        }
    }

}
