/*
 * Checks that OnboardingStateStore keeps its stage in preferences: a fresh store reads 0, an
 * observer sees the current value and each change, and a second store over the same preferences
 * reads the stored stage.
 */
package app.inject.prefs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesSource

@RunWith(RobolectricTestRunner::class)
class OnboardingStateStoreTest {

    @Test
    fun stageIsStoredEmittedAndReadBackByAnotherInstance() {
        val context = RuntimeEnvironment.getApplication()
        val store = OnboardingStateStore(PreferencesSource(context))
        // Before any write the stage reads 0.
        assertEquals(0, store.onboardingState)

        val observer = store.observeOnboardingState().test()
        store.setOnboardingState(3)
        // The observer receives the current value on subscribe, then 3 after the write, with no
        // completion or error.
        observer.assertValuesOnly(0, 3)

        // The splash routing reads the stage through another store over the same preferences.
        assertEquals(3, OnboardingStateStore(PreferencesSource(context)).onboardingState)
    }
}
