/*
 * Exercises PreferencesFeedbackStorage directly: loading when nothing is stored, an update that
 * transforms the loaded Values and is read back, and an update whose transform throws. Each test
 * gets a new Robolectric application, so each starts with empty preferences.
 */
package app.di.core

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesSource
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class PreferencesFeedbackStorageTest {

    private val storage = PreferencesFeedbackStorage(PreferencesSource(RuntimeEnvironment.getApplication()))

    @Test
    fun updateIsReadBackAndMissingTimesAreNull() {
        // Nothing stored: every time is null (a missing key is not an error) and the counter 0.
        assertEquals(FeedbackStorage.Values(), storage.load())

        val ride = Instant.parse("2024-05-01T08:30:00Z")
        // update passes the current Values to the lambda and stores what it returns, so the
        // counter goes from 0 to 0 + 2 = 2.
        storage.update { it.copy(lastRideTime = ride, dismissCounter = it.dismissCounter + 2) }

        assertEquals(FeedbackStorage.Values(lastRideTime = ride, dismissCounter = 2), storage.load())
    }

    @Test
    fun aFailingUpdateClearsEverything() {
        storage.update {
            it.copy(lastRideTime = Instant.parse("2024-05-01T08:30:00Z"), lastDismissTime = Instant.EPOCH, dismissCounter = 1)
        }

        // The exception does not escape update.
        storage.update { throw IllegalStateException("invalid feedback state") }

        // The earlier ride time, the epoch dismiss time and the counter of 1 are all gone, so load
        // matches the empty Values.
        assertEquals(FeedbackStorage.Values(), storage.load())
    }
}
