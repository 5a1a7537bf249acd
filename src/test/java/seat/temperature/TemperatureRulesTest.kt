/*
 * Checks TemperatureLevelProjector's level bands and rounding, plus the Fahrenheit and percent
 * helpers.
 */
package seat.temperature

import app.action.Temperature
import app.devicestate.TemperatureLevel
import app.units.PercentCalculator
import app.units.TemperatureConverter
import org.junit.Assert.assertEquals
import org.junit.Test

class TemperatureRulesTest {
    @Test fun levelsAndRounding() {
        val projector = TemperatureLevelProjector()
        assertEquals(app.devicestate.Temperature(TemperatureLevel.HOT, 35), projector.project(Temperature(35f)))
        assertEquals(app.devicestate.Temperature(TemperatureLevel.COLD, 7), projector.project(Temperature(7f)))
        // 20.6 degrees is projected as 21, rounded to the nearest degree.
        assertEquals(app.devicestate.Temperature(TemperatureLevel.COMFORT, 21), projector.project(Temperature(20.6f)))
    }

    @Test fun fahrenheitAndPercent() {
        // 37 °C is 98.6 °F, returned as 98. One third is 33.3 percent, returned as 33. A zero
        // total yields 0 instead of a division error.
        assertEquals(98, TemperatureConverter().toFahrenheit(37))
        assertEquals(33, PercentCalculator().percentOf(1, 3))
        assertEquals(0, PercentCalculator().percentOf(1, 0))
    }
}
