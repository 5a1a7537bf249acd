/*
 * Runs OnboardingPresenter with a real AccountStore, a real OnboardingStateStore and a
 * RecordingView, and checks which screen it picks for each stored stage from 0 to 6.
 * AccountLoginChecker reads sign-in state through CareeUserManager, whose other providers all
 * throw if used. The io and main-thread schedulers are swapped for trampoline, so routing finishes
 * inside attachView and the shown list is complete when it returns.
 */
package onboarding

import account4.AccountLoginChecker
import app.di.core2.OnboardingStateSingle
import app.inject.prefs.OnboardingStateStore
import app.model2.Account
import app.model2.OpenIdToken
import app.storage.AppContext
import app.store.AccountStore
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesSource
import user.CareeUserManager

/**
 * The launcher's routing (SplashActivity through OnboardingPresenter): signed out it always goes
 * to the login prompt; signed in, the stored onboarding stage picks the screen.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingRoutingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val accountStore = AccountStore(AppContext(context), Gson())
    private val stageStore = OnboardingStateStore(PreferencesSource(context))

    /**
     * Records one word per screen method, so the result of a run is a short list of screen names.
     */
    private class RecordingView : OnboardingView {
        val shown = mutableListOf<String>()
        override fun showLoginPrompt() { shown += "login" }
        override fun showHomeScreen() { shown += "home" }
        override fun showConnectionScreen() { shown += "connection" }
        override fun showSettingsScreen() { shown += "settings" }
        override fun showSupportScreen() { shown += "support" }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting the Rx plugins keeps the trampoline handlers from leaking into other test
        // classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Stores the stage first, then builds a fresh user manager, presenter and view, so each run's
     * list holds only its own screens.
     */
    private fun route(stage: Int): List<String> {
        stageStore.setOnboardingState(stage)
        val userManager = CareeUserManager(
            accountStore, unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused()
        )
        val presenter = OnboardingPresenter(OnboardingStateSingle(stageStore), AccountLoginChecker(userManager))
        val view = RecordingView()
        presenter.attachView(view)
        presenter.clear()
        return view.shown
    }

    /** The login check reads only the stored account; no account task runs. */
    private fun <T> unused(): Provider<T> = Provider { error("not used by the login check") }

    @Test
    fun signedOutGoesToLoginPromptWhateverTheStage() {
        accountStore.clearAccount()
        // Each assertion message names the stage, so a failure shows which one routed wrongly.
        for (stage in 0..6) assertEquals("stage $stage", listOf("login"), route(stage))
    }

    @Test
    fun signedInRoutesByStoredStage() {
        accountStore.saveAccount(
            Account(
                "ann@example.org", "Ann", "Lee", "CZ", "email", "sub-1", true,
                OpenIdToken(0L, "Bearer", "refresh", "access", "id", 3600), null
            )
        )
        // The index is the stage: 0 to 2 and 6 give support, 3 gives connection, 4 settings and 5
        // home.
        val expected = listOf("support", "support", "support", "connection", "settings", "home", "support")
        for (stage in 0..6) assertEquals("stage $stage", listOf(expected[stage]), route(stage))
    }
}
