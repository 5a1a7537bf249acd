/*
 * Walks each permission feature's checkStatus through its states by changing Robolectric's shadow
 * permissions, location, alarm and power state between calls. It also checks what request does in
 * each state. A fake ActivityResultLauncher only records inputs, so no prompt is shown and nothing
 * gets granted. Throughout, a first request launches the system prompt and marks the permission as
 * asked, while a request made after a denial opens settings instead.
 */
package app.permission2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.PowerManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Each prerequisite's state when granted, never asked, and asked but refused (which, outside an
 * activity showing a rationale, counts as permanently denied).
 */
@RunWith(RobolectricTestRunner::class)
class PermissionStatesTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Records each launch input in order. getContract is unsupported, so any code path that needs
     * it fails the test.
     */
    private class Launcher<I> : ActivityResultLauncher<I>() {
        val launched = mutableListOf<I>()
        override fun launch(input: I, options: ActivityOptionsCompat?) { launched += input }
        override fun unregister() = Unit
        override fun getContract(): ActivityResultContract<I, *> = throw UnsupportedOperationException()
    }

    @Test
    fun notificationsGoFromNotAskedThroughRequestToDeniedAndToSettings() {
        val feature = NotificationPermission()
        val ask = Launcher<Array<String>>()
        val settings = Launcher<Unit>()
        val launchers = NotificationPermission.NotificationLaunchers(settings, ask)
        // Before any request, the notification permission reads as not asked.
        assertEquals(NotificationPermission.NotificationState.NotificationNotAsked, feature.checkStatus(app))

        // The first request launches the permission prompt with exactly POST_NOTIFICATIONS.
        // Because the launcher grants nothing, the state then becomes denied.
        feature.request(app, launchers)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), ask.launched.single().toList())
        assertEquals(NotificationPermission.NotificationState.NotificationDenied, feature.checkStatus(app))

        // A second request in the denied state goes to the settings launcher instead of prompting
        // again.
        feature.request(app, launchers)
        assertEquals(1, settings.launched.size)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(NotificationPermission.NotificationState.NotificationGranted, feature.checkStatus(app))
    }

    @Test
    fun nearbyDevicesNeedBothScanAndConnect() {
        val feature = BluetoothPermission()
        val ask = Launcher<Array<String>>()
        val settings = Launcher<Intent>()
        val launchers = BluetoothPermission.BluetoothLaunchers(ask, settings)
        assertEquals(BluetoothPermission.BluetoothState.BluetoothNotAsked, feature.checkStatus(app))

        // Bluetooth follows the same path: the first request marks both permissions as asked and
        // denied, and the second request opens settings.
        feature.request(app, launchers)
        assertEquals(BluetoothPermission.BluetoothState.BluetoothDenied, feature.checkStatus(app))
        feature.request(app, launchers)
        assertEquals(1, settings.launched.size)

        // SCAN alone is not enough; the state stays denied until CONNECT is granted too.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        assertEquals(BluetoothPermission.BluetoothState.BluetoothDenied, feature.checkStatus(app))
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        assertEquals(BluetoothPermission.BluetoothState.BluetoothGranted, feature.checkStatus(app))
    }

    @Test
    fun locationStatesFollowFineAndCoarseGrants() {
        val feature = LocationPermission2()
        val locationManager = app.getSystemService(LocationManager::class.java)
        // With location services off, the state is LocationServicesDisabled before any permission
        // is considered.
        shadowOf(locationManager).setLocationEnabled(false)
        assertEquals(LocationPermission2.LocationState.LocationServicesDisabled, feature.checkStatus(app))

        shadowOf(locationManager).setLocationEnabled(true)
        assertEquals(LocationPermission2.LocationState.LocationNotAsked, feature.checkStatus(app))

        requestPermission(app, Manifest.permission.ACCESS_FINE_LOCATION)
        requestPermission(app, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(LocationPermission2.LocationState.PreciseLocationGranted, feature.checkStatus(app))

        // Coarse access alone gives CoarseLocationOnly, and adding fine access moves the state to
        // FineLocationGranted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(LocationPermission2.LocationState.CoarseLocationOnly, feature.checkStatus(app))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(LocationPermission2.LocationState.FineLocationGranted, feature.checkStatus(app))
    }

    @Test
    fun backgroundLocationNeedsForegroundLocationFirst() {
        // Background location reports NoPermission until some foreground location grant exists.
        // Coarse access alone is enough to move it to NotAsked.
        val feature = LocationPermission()
        assertEquals(LocationPermission.LocationPermissionState.NoPermission, feature.checkStatus(app))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(LocationPermission.LocationPermissionState.NotAsked, feature.checkStatus(app))

        // Requesting background location without granting it turns NotAsked into
        // DeniedPermanently.
        requestPermission(app, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(LocationPermission.LocationPermissionState.DeniedPermanently, feature.checkStatus(app))

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(LocationPermission.LocationPermissionState.Granted, feature.checkStatus(app))
    }

    @Test
    fun exactAlarmsAndBatteryOptimisationTurnDeniedOnceAsked() {
        val alarms = ScheduleExactAlarmPermission()
        // Exact alarms follow the shadow's canScheduleExactAlarms flag. While the flag is false,
        // the state depends only on whether a request has been made.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        assertEquals(ScheduleExactAlarmPermission.ScheduleExactAlarmState.NotAskedState, alarms.checkStatus(app))
        val alarmLauncher = Launcher<Unit>()
        // The request launches the single Unit launcher once, and from then on the refused state
        // reads as DeniedState. Setting the flag to true then gives GrantedState.
        alarms.request(app, ScheduleExactAlarmPermission.Launchers(alarmLauncher))
        assertEquals(1, alarmLauncher.launched.size)
        assertEquals(ScheduleExactAlarmPermission.ScheduleExactAlarmState.DeniedState, alarms.checkStatus(app))
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        assertEquals(ScheduleExactAlarmPermission.ScheduleExactAlarmState.GrantedState, alarms.checkStatus(app))

        val battery = BatteryOptimisationPermission()
        val powerManager = app.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Battery optimisation starts as NotIgnoring. After the popup launcher has run once, the
        // state reads CustomOverride until the power manager reports the app as ignoring
        // optimisations.
        assertEquals(BatteryOptimisationPermission.BatteryOptimisationState.NotIgnoring, battery.checkStatus(app))
        val popup = Launcher<Unit>()
        battery.request(app, BatteryOptimisationPermission.BatteryLaunchers(popup))
        assertEquals(1, popup.launched.size)
        assertEquals(BatteryOptimisationPermission.BatteryOptimisationState.CustomOverride, battery.checkStatus(app))
        shadowOf(powerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        assertEquals(BatteryOptimisationPermission.BatteryOptimisationState.Ignoring, battery.checkStatus(app))
    }
}
