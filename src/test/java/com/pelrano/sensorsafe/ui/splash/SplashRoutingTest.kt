package com.pelrano.sensorsafe.ui.splash

import android.content.Intent
import android.os.Looper
import app.callbacks.FetchView
import app.inject.prefs.OnboardingStateStore
import app.model2.Account
import app.model2.Agreements
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity
import com.pelrano.sensorsafe.ui.facebook.IntroActivity
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.pelrano.sensorsafe.ui.onboarding.complete.OnboardingCompleteActivity
import com.pelrano.sensorsafe.ui.onboarding.userrequiredadjustment.FirstUserRequiredAdjustmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesSource
import testsupport.AccountStack

/** The app as it starts: App.onCreate builds the graph, and the launcher routes by account and stage. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun route(): String {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash).nextStartedActivity?.let { next: Intent -> return next.component!!.className }
            Thread.sleep(20)
        }
        throw AssertionError("the splash screen routed nowhere")
    }

    @Test fun theAppBuildsItsGraphAndALoggedOutUserGetsTheWelcomeScreen() {
        assertTrue(app is App)
        App.applicationComponent
        assertEquals(IntroActivity::class.java.name, route())
    }

    @Test fun aSignedInUserGoesToTheScreenOfTheStoredOnboardingStage() {
        AccountStack().use { stack ->
            stack.userManager.registerUser("ann@example.com", "secret123", "Ann", "Lee", "CZ", Agreements(true),
                object : FetchView {
                    override fun onLoaded(loaded: Account) {}
                    override fun onError(throwable: Throwable) = throw throwable
                })
        }
        val stages = OnboardingStateStore(PreferencesSource(app))
        val expected = listOf(OnboardingCompleteActivity::class, OnboardingCompleteActivity::class,
            OnboardingCompleteActivity::class, PermissionsActivity::class, MainActivity::class,
            FirstUserRequiredAdjustmentActivity::class, OnboardingCompleteActivity::class)
        expected.forEachIndexed { stage, screen ->
            stages.setOnboardingState(stage)
            assertEquals("stage $stage", screen.java.name, route())
        }
    }
}
