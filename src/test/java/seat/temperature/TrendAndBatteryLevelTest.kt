/*
 * Feeds TemperatureTrendProjector with timed samples and checks the Trend it reports after each
 * one. It also checks CalraZoBatteryLevelClassifier's percentage bands.
 */
package seat.temperature

import app.action.Battery
import app.action.Temperature
import app.devicestate.BatteryLevel
import app.factory.provider.CalraZoBatteryLevelClassifier
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

class TrendAndBatteryLevelTest {

    /**
     * Uses a fresh projector, records one sample per minute from epoch second 1000, and returns
     * the trend after each sample.
     */
    private fun trendOf(vararg celsius: Float): List<Trend> {
        val projector = TemperatureTrendProjector(TemperatureLevelProjector(), TemperatureTrendConfig.default)
        val start = Instant.ofEpochSecond(1_000)
        return celsius.mapIndexed { minute, value ->
            projector.recordTemperature(Temperature(value), start.plusSeconds(60L * minute)).trend
        }
    }

    @Test fun aTrendNeedsSixMinuteSamplesAndFiveDegrees() {
        val warming = trendOf(26f, 27f, 28f, 29f, 30f, 31f)
        assertEquals(List(5) { Trend.NOT_ENOUGH_DATA }, warming.take(5))
        // moving away from 21 gives the same trend on the warm and the cold side, coming back the other
        assertEquals(Trend.NEGATIVE, warming.last())
        // Sixteen down to eleven moves away from 21 on the cold side, giving the same NEGATIVE as
        // warming above 21. Thirty-one down to 26 approaches 21 and gives POSITIVE.
        assertEquals(Trend.NEGATIVE, trendOf(16f, 15f, 14f, 13f, 12f, 11f).last())
        assertEquals(Trend.POSITIVE, trendOf(31f, 30f, 29f, 28f, 27f, 26f).last())
        // under five degrees, or passing through 21, is no trend
        assertEquals(Trend.STAGNATING, trendOf(26f, 26f, 27f, 27f, 28f, 29f).last())
        assertEquals(Trend.STAGNATING, trendOf(15f, 17f, 19f, 21f, 23f, 25f).last())
    }

    @Test fun samplesCloserThanAMinuteAreNotCounted() {
        val projector = TemperatureTrendProjector(TemperatureLevelProjector(), TemperatureTrendConfig.default)
        val start = Instant.ofEpochSecond(1_000)
        // Samples come every 30 seconds, each one degree warmer. Only those a minute apart count:
        // indices 0, 2, 4, 6, 8 and 10. So the sixth counted sample, making 26 to 36, is index 10,
        // while index 9 still has only five.
        val trends = (0 until 12).map { projector.recordTemperature(Temperature(26f + it), start.plusSeconds(30L * it)).trend }
        assertEquals(Trend.NOT_ENOUGH_DATA, trends[9])
        assertEquals(Trend.NEGATIVE, trends[10])
    }

    @Test fun batteryLevelsFollowThePercentage() {
        val classifier = CalraZoBatteryLevelClassifier()
        // 0 to 10 percent is EMPTY, 11 to 20 is LOW, and 21 upward is NORMAL. A negative
        // percentage is classed NORMAL as well.
        assertEquals(BatteryLevel.EMPTY, classifier.classify(Battery(0)))
        assertEquals(BatteryLevel.EMPTY, classifier.classify(Battery(10)))
        assertEquals(BatteryLevel.LOW, classifier.classify(Battery(11)))
        assertEquals(BatteryLevel.LOW, classifier.classify(Battery(20)))
        assertEquals(BatteryLevel.NORMAL, classifier.classify(Battery(21)))
        assertEquals(BatteryLevel.NORMAL, classifier.classify(Battery(-1)))
    }
}
