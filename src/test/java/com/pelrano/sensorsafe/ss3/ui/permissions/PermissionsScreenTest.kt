/*
 * Exercises the onboarding PermissionsActivity by touch, with Robolectric shadows deciding what is
 * granted: permissions, exact alarms, Bluetooth, location and battery optimisation.
 * continueFromScreen opens the screen, lets it load, screenshots it, taps Continue and returns the
 * intent that was started. The tests check three things. A card's action requests a runtime
 * permission, and tapping a collapsed card expands it. Continue requests permissions while any are
 * missing and opens spoken notifications once all are met. A missing exact-alarm permission leads
 * to the system's exact-alarm settings.
 */
package com.pelrano.sensorsafe.ss3.ui.permissions

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import app.home.items.PermissionEntryPoint
import com.pelrano.sensorsafe.ui.onboarding.spokennotifications.SetupSpokenNotificationsActivity
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration
import testsupport.ManifestProviders
import testsupport.Screens
import testsupport.settle

/**
 * Onboarding's prerequisites screen, used by touch: a card's action asks for its permission, a
 * card's row opens it; continue asks for each missing permission, exact alarms too, and leads to
 * spoken notifications once all are met.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    // The cards' logos load through Picasso, whose manifest provider gives it the app's context.
    @Before fun providers() = ManifestProviders.install()

    /**
     * Idles the main looper 30 times with 10 ms sleeps, about 300 ms, both before and after the
     * tap, so work from other threads lands. Returns null when nothing was started.
     */
    private fun continueFromScreen(shot: String): Intent? {
        val screen = Robolectric.buildActivity(PermissionsActivity::class.java,
            PermissionsActivity.createIntent(app, PermissionEntryPoint.Onboarding)).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        Screens.settle()
        Screens.shot(screen, shot)
        Screens.tap(screen, screen.findViewById<View>(R.id.navigation_button)!!.findViewById<View>(R.id.active_button)!!)
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return shadowOf(screen).nextStartedActivity
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCardsActionAsksForItsPermissionAndItsRowOpensIt() {
        val screen = Robolectric.buildActivity(PermissionsActivity::class.java,
            PermissionsActivity.createIntent(app, PermissionEntryPoint.Onboarding)).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        Screens.settle()
        val cards = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        // Below the header, the first card (notifications) is open, the next one closed.
        val first = cards.getChildAt(1) as DropDownBox
        val second = cards.getChildAt(2) as DropDownBox
        assertTrue(first.expanded)
        assertFalse(second.expanded)
        Screens.tap(screen, first.findViewById(R.id.item_action)!!)
        // A runtime permission request shows up as an activity started with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).nextStartedActivity.action)
        // Tapping the collapsed container, not its action, toggles the card open.
        Screens.tap(screen, second.findViewById(R.id.dropdown_card_collapsed_container)!!)
        assertTrue(second.expanded)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun continueAsksForMissingPermissionsThenMovesOn() {
        // With nothing granted, the first thing Continue starts is a runtime permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", continueFromScreen("permissions_missing")!!.action)

        // Grants every runtime permission the cards ask for. With exact alarms, Bluetooth,
        // location and battery optimisation also met, nothing remains missing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)

        // Only when every prerequisite holds does Continue move on to spoken notifications.
        assertEquals(SetupSpokenNotificationsActivity::class.java.name, continueFromScreen("permissions_granted")!!.component!!.className)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun continueMovesOnToAMissingExactAlarmPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Everything else is met, so the exact alarm is the only prerequisite still missing.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)

        val screen = Robolectric.buildActivity(PermissionsActivity::class.java,
            PermissionsActivity.createIntent(app, PermissionEntryPoint.Onboarding)).setup().get()
        // The first Continue may only scroll the exact-alarm card into view; the next one asks for it.
        repeat(2) {
            // One second of looper time before each tap lets a scroll or load started by the
            // previous step finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Screens.tap(screen, screen.findViewById<View>(R.id.navigation_button)!!.findViewById<View>(R.id.active_button)!!)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The ?. lets a missing intent fail as an unequal value rather than as a null pointer.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(screen).nextStartedActivity?.action)
    }
}
