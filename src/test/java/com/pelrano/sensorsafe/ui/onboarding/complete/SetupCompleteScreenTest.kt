/*
 * Opens OnboardingCompleteActivity on the plain Robolectric application with a
 * RecordingBluetoothService bound, and follows the onboarding stage kept by OnboardingStateStore.
 * Opening the screen must raise the stage to 3. The continue tap must raise it to 4, then finish
 * the screen and start product selection. idleUntil drives the main looper between checks because
 * these changes are waited for rather than asserted at once.
 */
package com.pelrano.sensorsafe.ui.onboarding.complete

import android.os.Looper
import android.view.View
import app.inject.prefs.OnboardingStateStore
import com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivity
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import preferences.PreferencesSource
import testsupport.RecordingBluetoothService
import testsupport.Screens
import testsupport.settle

/** Setup complete: opening it stores stage 3, continuing stores 4 and, with no device yet, goes to product selection. */
@RunWith(RobolectricTestRunner::class)
class SetupCompleteScreenTest {

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun continueWithoutADeviceStoresStageFourAndOpensProductSelection() {
        val app = RuntimeEnvironment.getApplication()
        // Reads the same preferences the screen writes, so each check sees the stage it stored.
        val stages = OnboardingStateStore(PreferencesSource(app))
        RecordingBluetoothService().bindFor(app)
        val screen = Robolectric.buildActivity(OnboardingCompleteActivity::class.java,
            OnboardingCompleteActivity.createIntent(app)).setup().get()
        // Waited for rather than asserted, because storing the stage may take runs of the main
        // looper.
        idleUntil { stages.onboardingState == 3 }

        Screens.settle()

        Screens.shot(screen, "setup_complete")
        Screens.tap(screen, screen.findViewById<View>(R.id.active_button)!!)
        idleUntil { stages.onboardingState == 4 }
        idleUntil { screen.isFinishing }

        // The started intent is read only once the screen is finishing, after it has moved on.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SS3ProductSelectionActivity::class.java.name, next.component!!.className)
        assertTrue(screen.isFinishing)
    }

    /**
     * Runs the main looper's queued tasks, checks the condition, and sleeps 10 ms if it is false.
     * The 300 tries allow about 3 seconds of sleep before an AssertionError, and a true condition
     * returns at once.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
