/*
 * Starts the app the way the launcher does and checks where the splash sends it. `launch` builds
 * SplashActivity from the package's launch intent and polls the main looper until the splash
 * starts another screen; `route` reduces that to the started class name. `signUp` registers an
 * account through AccountStack so the splash sees a signed-in user, and OnboardingStateStore sets
 * the stage it routes by; a test sets both before calling `launch`. The last test then drives the
 * first-run adjustment guide by touch and leaves it with Back.
 */
package com.pelrano.sensorsafe.ui.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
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
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import preferences.PreferencesSource
import testsupport.AccountStack
import testsupport.LottieAssets
import testsupport.Prerequisites
import testsupport.Screens
import testsupport.settle
import testsupport.tapControl

/** The app as it starts: App.onCreate builds the graph, and the launcher routes by account and stage (at stage 5, to the first-run guide). */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Launches the app; returns the splash and the screen it started. */
    private fun launch(): Pair<SplashActivity, Intent> {
        // Checks that the manifest names the splash as the launcher, then builds the splash from
        // that same intent.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Up to 200 passes, 20 ms apart (about 4 s). The `return` inside `let` leaves `launch` at
        // once with the pair, so the AssertionError is reached only if no screen starts.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash).nextStartedActivity?.let { next: Intent -> return splash to next }
            Thread.sleep(20)
        }
        throw AssertionError("the splash screen routed nowhere")
    }

    private fun route(): String = launch().second.component!!.className

    /**
     * `use` closes the stack after registering, and `onError` rethrows, so a failed registration
     * fails the test.
     */
    private fun signUp() = AccountStack().use { stack ->
        stack.userManager.registerUser("ann@example.com", "secret123", "Ann", "Lee", "CZ", Agreements(true),
            object : FetchView {
                override fun onLoaded(loaded: Account) {}
                override fun onError(throwable: Throwable) = throw throwable
            })
    }

    @Test fun theAppBuildsItsGraphAndALoggedOutUserGetsTheWelcomeScreen() {
        assertTrue(app is App)
        // Reads the component that App.onCreate built; the value itself is not checked.
        App.applicationComponent
        assertEquals(IntroActivity::class.java.name, route())
    }

    @Test fun aSignedInUserGoesToTheScreenOfTheStoredOnboardingStage() {
        signUp()
        val stages = OnboardingStateStore(PreferencesSource(app))
        // The index is the stored stage: stages 0 to 2 and 6 route to onboarding complete, 3 to
        // permissions, 4 to main and 5 to the first-run guide.
        val expected = listOf(OnboardingCompleteActivity::class, OnboardingCompleteActivity::class,
            OnboardingCompleteActivity::class, PermissionsActivity::class, MainActivity::class,
            FirstUserRequiredAdjustmentActivity::class, OnboardingCompleteActivity::class)
        expected.forEachIndexed { stage, screen ->
            stages.setOnboardingState(stage)
            // Each pass launches a fresh splash, so each stage is read as the app starts.
            assertEquals("stage $stage", screen.java.name, route())
        }
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFirstRunGuideIsReadAndConfirmedByTouchAndBackFromItLeavesTheApp() {
        // The manufacturer is set before launch, so the guide loads the page the rules name for
        // it.
        ShadowBuild.setManufacturer("Xiaomi")
        Prerequisites.meet(app)
        LottieAssets.preload()
        signUp()
        // Stage 5 is the one the stage test maps to the first-run guide.
        OnboardingStateStore(PreferencesSource(app)).setOnboardingState(5)
        val (splash, next) = launch()
        // The splash finishes itself once it has routed, which is why Back from the guide leaves
        // the app.
        assertTrue("the splash is finished", splash.isFinishing)
        val guide = Robolectric.buildActivity(FirstUserRequiredAdjustmentActivity::class.java, next).setup().get()
        val page = guide.findViewById<WebView>(R.id.web_view)!!
        val check = guide.findViewById<CheckBox>(R.id.adjustment_check)!!
        val continueButton = guide.findViewById<View>(R.id.continue_button)!!.findViewById<View>(R.id.active_button)!!
        // Waits up to 200 passes for the WebView to be given a URL; the shadow records the last
        // URL passed to `loadUrl` without loading it.
        repeat(200) { if (shadowOf(page).lastLoadedUrl == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("http://127.0.0.1:8082/files/pages/adjust-xiaomi.html?"))
        Screens.settle()
        // The page takes the room between the toolbar and the labelled check box and Continue (its
        // measured height: Robolectric's WebView keeps no frame of its own).
        val toolbar = guide.findViewById<View>(R.id.branded_toolbar)!!
        // The page must fill more than half the window and sit exactly between the toolbar's
        // bottom and the check box's top; in a window 1000 px high, for example, it must be over
        // 500 px tall.
        assertTrue(page.measuredHeight > guide.window.decorView.height / 2 && toolbar.bottom + page.measuredHeight == check.top)
        assertEquals(guide.getString(R.string.first_user_adjustment_confirm), check.text.toString())
        Screens.shot(guide, "first_user_adjustment")

        // Continue goes on only once the guide is confirmed.
        Screens.tap(guide, continueButton)
        // While the box is unchecked, Continue starts nothing, so the queue is still empty.
        assertNull(shadowOf(guide).nextStartedActivity)
        Screens.tapControl(guide, check)
        assertTrue(check.isChecked)
        Screens.tap(guide, continueButton)
        // After confirming, Continue starts the next screen asynchronously, so this polls until it
        // is queued.
        repeat(200) { if (shadowOf(guide).peekNextStartedActivity() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(OnboardingCompleteActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)

        // Back closes the guide; the splash is gone, so the app is left.
        guide.onBackPressedDispatcher.onBackPressed()
        // The guide is the only screen left, so Back finishes it.
        assertTrue(guide.isFinishing)
    }
}
