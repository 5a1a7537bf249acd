/*
 * Sets each condition the app's prerequisite checks read, through Robolectric's shadows of the
 * application and its system services.
 */
package testsupport

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.PowerManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * A phone on which every prerequisite the app checks is met (so no prerequisite snackbar lies over
 * a screen's bottom): its permissions granted, Bluetooth LE present and on, location on, exact
 * alarms allowed and the app exempt from battery optimisation.
 */
object Prerequisites {
    fun meet(app: Application) {
        // These permissions are granted on the application's shadow, so permission checks report
        // them as granted; other permissions stay as they were.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Without this feature flag the package manager reports no Bluetooth LE.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // The exemption is recorded for this package name only.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
    }
}
