/*
 * Stores the chosen temperature unit in StorageCache under one key and reads it back. When nothing
 * is stored, it falls back to a unit picked from the default locale's country.
 */
package app.factory.core

import app.device.TemperatureUnit
import app.persistence.StorageCache
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TemperatureUnitSettings @Inject constructor(
        private val persistence: StorageCache) {
    companion object {
        private const val KEY_TEMPERATURE_UNIT = "temperature_unit"
    }

    // Countries that use Fahrenheit by default
    private fun defaultTemperatureUnit() =
            when (Locale.getDefault().country) {
                "US", "MM", "LR" -> TemperatureUnit.FAHRENHEIT
                else             -> TemperatureUnit.CELSIUS
            }

    val temperatureUnit: TemperatureUnit
        get() {
            // A missing key gives null and falls through to the locale default. A stored number
            // that matches no unitValue makes first throw NoSuchElementException.
            return (persistence[KEY_TEMPERATURE_UNIT] as Long?)
                    ?.let { TemperatureUnit.values().first { temperatureUnit -> temperatureUnit.unitValue == it } }
                    ?: defaultTemperatureUnit()
        }

    fun setTemperatureUnit(temperatureUnit: TemperatureUnit) {
        // The unit's unitValue is saved rather than the enum, and the getter maps that number back
        // to the enum.
        persistence.save(KEY_TEMPERATURE_UNIT, temperatureUnit.unitValue)
    }
}
