/*
 * Binds a recording Bluetooth service, opens the spoken notifications screen, switches the setting
 * off and confirms, then polls until the screen starts its successor. The assertions check that
 * successor and the one command the service recorded.
 */
package com.pelrano.sensorsafe.ui.onboarding.spokennotifications

import android.os.Looper
import android.view.View
import com.pelrano.sensorsafe.ui.onboarding.complete.OnboardingCompleteActivity
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.LottieAssets
import testsupport.RecordingBluetoothService
import testsupport.Screens
import testsupport.settle
import testsupport.tapControl

/** Spoken notifications setup: the chosen setting goes to the device, then (no guide for this phone) setup complete. */
@RunWith(RobolectricTestRunner::class)
class SpokenNotificationsSetupTest {

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun switchingOffSendsTheSettingAndMovesOnToSetupComplete() {
        val app = RuntimeEnvironment.getApplication()
        LottieAssets.preload()
        val service = RecordingBluetoothService().bindFor(app)
        val screen = Robolectric.buildActivity(SetupSpokenNotificationsActivity::class.java).setup().get()
        // Runs the startup work that the screen posted to the main looper before the first
        // screenshot.
        shadowOf(Looper.getMainLooper()).idle()

        Screens.settle()

        Screens.shot(screen, "spoken_notifications")
        Screens.tapControl(screen, screen.findViewById<View>(R.id.spoken_notification_switch)!!)
        Screens.tap(screen, screen.findViewById<View>(R.id.active_button)!!)
        var next: android.content.Intent? = null
        // Polls up to 300 times, 10 ms apart (about 3 s), idling the looper each pass.
        // `return@repeat` only ends the current pass, and the `?:` keeps the first intent found so
        // later passes cannot replace it with null.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            next = next ?: shadowOf(screen).nextStartedActivity
            if (next != null) return@repeat
            Thread.sleep(10)
        }

        assertEquals(OnboardingCompleteActivity::class.java.name, next!!.component!!.className)
        // `single()` also fails unless exactly one command was sent; after the one tap, the
        // setting that was sent is off.
        assertFalse(service.commands.single().setSpokenNotification.areSpokenNotificationsOn)
    }
}
