/*
 * Checks RssiWindow's rolling integer mean, including the empty and cleared cases.
 */
package obd

import org.junit.Assert.assertEquals
import org.junit.Test

/** The dongle's signal strength is judged on the mean of its last three readings. */
class RssiWindowTest {

    @Test fun averagesTheLastReadingsOnly() {
        val window = RssiWindow(3)
        // An empty window gives 0.
        assertEquals(0, window.average(0))
        window.accept(-70)
        assertEquals(-70, window.average(0))
        window.accept(-80)
        window.accept(-90)
        assertEquals(-80, window.average(0))
        // the oldest reading drops out
        window.accept(-50)
        // After -50 the window holds -80, -90 and -50. Their sum, -220, divided by 3 is -73.33,
        // and the integer result is -73.
        assertEquals(-73, window.average(0))
        window.clear()
        assertEquals(0, window.average(0))
    }
}
