/*
 * Checks TemperatureFormatter with a real unit setting stored through StorageCache. Celsius inputs
 * pass through unchanged, while with Fahrenheit they are converted and labelled °F. The setting is
 * read on each call, so switching units between calls changes the output at once.
 */
package app.temperature

import app.device.TemperatureUnit
import app.factory.core.TemperatureUnitSettings
import app.persistence.StorageCache
import app.units.TemperatureConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Temperatures arrive in Celsius and are shown in the unit chosen in settings. */
@RunWith(RobolectricTestRunner::class)
class TemperatureFormatterTest {

    @Test
    fun theChosenUnitDecidesConversionAndLabel() {
        val app = RuntimeEnvironment.getApplication()
        val unitSettings = TemperatureUnitSettings(StorageCache(app))
        val formatter = TemperatureFormatter(app, TemperatureConverter(), unitSettings)

        unitSettings.setTemperatureUnit(TemperatureUnit.CELSIUS)
        assertEquals("35°C", formatter.formatTemperature(35))
        assertEquals(-5, formatter.toDisplayTemperature(-5))

        unitSettings.setTemperatureUnit(TemperatureUnit.FAHRENHEIT)
        // 35 °C × 9/5 + 32 = 95 °F, and −5 °C gives −9 + 32 = 23 °F.
        assertEquals("95°F", formatter.formatTemperature(35))
        assertEquals(23, formatter.toDisplayTemperature(-5))
    }
}
