/*
 * Runs PrerequisiteNotificationController against the process lifecycle, driven by calling
 * AppLifecycleObserver directly, and checks the shadow NotificationManager. The onboarding state
 * must be 4 (not 3) when the app goes to the background. Then each missing prerequisite among
 * Bluetooth, location services and location permission is posted under its AlertCode, and
 * returning to the foreground withdraws them. The watchdog must be started with trampoline
 * schedulers in place. ManifestProviders.install must also run, so the ProcessLifecycleOwner it
 * follows exists.
 */
package app.notification2

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.location.LocationManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.alert.AlertCode
import app.di.core2.OnboardingCompletedFlow
import app.foreground.AppForegroundStateSource
import app.inject.prefs.OnboardingStateStore
import app.permission2.requestPermission
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.tools.lifecycle.AppLifecycleObserver
import com.ralnetra.sensorsafe.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesSource
import testsupport.ManifestProviders
import testsupport.Prerequisites

/** In the background, after onboarding, a switched-off Bluetooth or location, or missing location access, is reported as a notification. */
@RunWith(RobolectricTestRunner::class)
class PrerequisiteWatchdogTest {

    /**
     * Restores default schedulers so the trampoline overrides set in watch do not leak into other
     * tests.
     */
    @After fun reset() { RxJavaPlugins.reset(); RxAndroidPlugins.reset() }

    private val app = RuntimeEnvironment.getApplication()
    private val system = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Onboarding state lives in preferences, and OnboardingCompletedFlow reads it through this
     * store, so a test can change it at any point.
     */
    private val stage = OnboardingStateStore(PreferencesSource(app))
    private val lifecycle = AppLifecycleObserver()

    /**
     * Feeds lifecycle events straight to the observer the watchdog listens to, with no real
     * activity involved.
     */
    private fun appGoes(event: Lifecycle.Event) = lifecycle.onStateChanged(ProcessLifecycleOwner.get(), event)

    /**
     * Expects a notification with a null tag under the code's id; it throws if none is posted.
     */
    private fun text(code: AlertCode) = system.getNotification(null, code.code).extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()

    /** The app's warnings watchdog, following the process lifecycle. */
    private fun watch() {
        // Set before the controller subscribes, so its io and main work runs synchronously on the
        // test thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        PrerequisiteNotificationController(app, NotificationManagerCompat.from(app),
            InsufficientPrerequisiteNotificationFactory(app, NotificationSoundHelper()), AppForegroundStateSource(lifecycle),
            OnboardingCompletedFlow(stage), TrackingDispatcher(emptyList())).observeAppForeground()
        // The process lifecycle the watchdog follows runs: androidx.startup's provider starts it (once
        // per process, so here for the first app of the test run).
        ManifestProviders.install()
        // Fails early if the process lifecycle never started, since the later events would then
        // prove nothing.
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
    }

    @Test
    fun bluetoothOffIsNotifiedOnlyInTheBackgroundAfterOnboarding() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.disable()
        watch()

        // Onboarding not finished: nothing in the background.
        stage.setOnboardingState(3)
        // Going to the background at onboarding state 3 posts nothing.
        appGoes(Lifecycle.Event.ON_STOP)
        assertEquals(0, system.size())

        // Returns to the foreground before raising the state, so the next ON_STOP is a fresh move
        // to the background.
        appGoes(Lifecycle.Event.ON_START)
        stage.setOnboardingState(4)
        appGoes(Lifecycle.Event.ON_STOP)
        assertEquals(app.getString(R.string.notification_bluetooth_off_description_android), text(AlertCode.BLUETOOTH_OFF))
        // Only the Bluetooth warning is posted; the other prerequisites raise nothing here.
        assertEquals(1, system.size())

        // Back in the foreground the warnings are withdrawn.
        appGoes(Lifecycle.Event.ON_START)
        assertEquals(0, system.size())
    }

    @Test
    fun locationOffAndMissingLocationAccessEachGetTheirOwnWarningAsTheSnackbarsDo() {
        // Every prerequisite is met first, so each later change opens exactly one gap.
        Prerequisites.meet(app)
        stage.setOnboardingState(4)
        watch()
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        // Moves to the background, expects exactly one warning, and reads its text; it then
        // returns to the foreground, which clears the warning before the next case.
        fun backgroundWarning(code: AlertCode): String {
            appGoes(Lifecycle.Event.ON_STOP)
            assertEquals(1, system.size())
            return text(code).also { appGoes(Lifecycle.Event.ON_START) }
        }

        location.setLocationEnabled(false)
        assertEquals(app.getString(R.string.notification_location_off_description_android), backgroundWarning(AlertCode.LOCATION_OFF))

        location.setLocationEnabled(true)
        val access = app.getString(R.string.notification_location_permissions_off_description_android)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The first argument labels which case failed; never-asked and refused access share the
        // same warning text.
        assertEquals("never asked", access, backgroundWarning(AlertCode.LOCATION_PERMISSIONS_OFF))
        // Asked and refused: the app records the asks, and both are then refused for good.
        requestPermission(app, Manifest.permission.ACCESS_FINE_LOCATION)
        requestPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals("refused", access, backgroundWarning(AlertCode.LOCATION_PERMISSIONS_OFF))
    }
}
