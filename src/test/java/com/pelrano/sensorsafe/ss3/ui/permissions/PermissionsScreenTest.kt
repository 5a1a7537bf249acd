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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Duration

/** Onboarding's prerequisites screen: continue asks for each missing permission, exact alarms too, and leads to spoken notifications once all are met. */
@RunWith(RobolectricTestRunner::class)
class PermissionsScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun continueFromScreen(): Intent? {
        val screen = Robolectric.buildActivity(PermissionsActivity::class.java,
            PermissionsActivity.createIntent(app, PermissionEntryPoint.Onboarding)).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        screen.findViewById<View>(R.id.navigation_button)!!.findViewById<View>(R.id.active_button)!!.performClick()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return shadowOf(screen).nextStartedActivity
    }

    @Test fun continueAsksForMissingPermissionsThenMovesOn() {
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", continueFromScreen()!!.action)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)

        assertEquals(SetupSpokenNotificationsActivity::class.java.name, continueFromScreen()!!.component!!.className)
    }

    @Test fun continueMovesOnToAMissingExactAlarmPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)

        val screen = Robolectric.buildActivity(PermissionsActivity::class.java,
            PermissionsActivity.createIntent(app, PermissionEntryPoint.Onboarding)).setup().get()
        // The first Continue may only scroll the exact-alarm card into view; the next one asks for it.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.findViewById<View>(R.id.navigation_button)!!.findViewById<View>(R.id.active_button)!!.performClick()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(screen).nextStartedActivity?.action)
    }
}
