package app.notification2

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.alert.AlertCode
import app.di.core2.OnboardingCompletedFlow
import app.foreground.AppForegroundStateSource
import app.inject.prefs.OnboardingStateStore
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

/** In the background, after onboarding, a switched-off Bluetooth is reported as a notification. */
@RunWith(RobolectricTestRunner::class)
class PrerequisiteWatchdogTest {

    @After fun reset() { RxJavaPlugins.reset(); RxAndroidPlugins.reset() }

    @Test
    fun bluetoothOffIsNotifiedOnlyInTheBackgroundAfterOnboarding() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.disable()
        val system = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val stage = OnboardingStateStore(PreferencesSource(app))
        val lifecycle = AppLifecycleObserver()
        PrerequisiteNotificationController(app, NotificationManagerCompat.from(app),
            InsufficientPrerequisiteNotificationFactory(app, NotificationSoundHelper()), AppForegroundStateSource(lifecycle),
            OnboardingCompletedFlow(stage), TrackingDispatcher(emptyList())).observeAppForeground()
        fun appGoes(event: Lifecycle.Event) = lifecycle.onStateChanged(ProcessLifecycleOwner.get(), event)
        // The process lifecycle the watchdog follows runs: androidx.startup's provider starts it (once
        // per process, so here for the first app of the test run).
        ManifestProviders.install()
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))

        // Onboarding not finished: nothing in the background.
        stage.setOnboardingState(3)
        appGoes(Lifecycle.Event.ON_STOP)
        assertEquals(0, system.size())

        appGoes(Lifecycle.Event.ON_START)
        stage.setOnboardingState(4)
        appGoes(Lifecycle.Event.ON_STOP)
        val posted = system.getNotification(null, AlertCode.BLUETOOTH_OFF.code)
        assertEquals(app.getString(R.string.notification_bluetooth_off_description_android),
            posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(1, system.size())

        // Back in the foreground the warnings are withdrawn.
        appGoes(Lifecycle.Event.ON_START)
        assertEquals(0, system.size())
    }
}
