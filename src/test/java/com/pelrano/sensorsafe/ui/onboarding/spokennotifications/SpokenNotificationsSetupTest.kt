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
import testsupport.RecordingBluetoothService

/** Spoken notifications setup: the chosen setting goes to the device, then (no guide for this phone) setup complete. */
@RunWith(RobolectricTestRunner::class)
class SpokenNotificationsSetupTest {

    @Test fun switchingOffSendsTheSettingAndMovesOnToSetupComplete() {
        val app = RuntimeEnvironment.getApplication()
        val service = RecordingBluetoothService().bindFor(app)
        val screen = Robolectric.buildActivity(SetupSpokenNotificationsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<View>(R.id.spoken_notification_switch)!!.performClick()
        screen.findViewById<View>(R.id.active_button)!!.performClick()
        var next: android.content.Intent? = null
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            next = next ?: shadowOf(screen).nextStartedActivity
            if (next != null) return@repeat
            Thread.sleep(10)
        }

        assertEquals(OnboardingCompleteActivity::class.java.name, next!!.component!!.className)
        assertFalse(service.commands.single().setSpokenNotification.areSpokenNotificationsOn)
    }
}
