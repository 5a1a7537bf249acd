/*
 * Builds a real monthly checklist screen, points SnackbarManager at its content view and checks
 * which prerequisite snackbar appears. Robolectric shadows satisfy every prerequisite except the
 * ones under test, so the shown text reveals the manager's ranking. Battery optimisation comes
 * before Bluetooth, and location services being off is told apart from missing location access.
 * The manager shows nothing until it is attached to the screen's lifecycle and root and set
 * active. It is detached before a prerequisite change is checked again.
 */
package app.snackbar

import android.Manifest
import android.app.AlarmManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import com.google.android.material.R as MaterialR
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity
import com.pelrano.sensorsafe.ui.checklist.monthly.MonthlyCheckListActivity
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import testsupport.LottieAssets
import testsupport.Screens
import testsupport.settle

/** An active screen shows the most important missing prerequisite as a snackbar that leads to the permissions screen. */
@RunWith(RobolectricTestRunner::class)
class PrerequisiteSnackbarTest {

    @Test
    fun theMostImportantMissingPrerequisiteIsShownAndLeadsToThePermissions() {
        val app = RuntimeEnvironment.getApplication()
        // Grants every runtime permission and allows exact alarms. That leaves only two
        // prerequisites missing: the Bluetooth adapter, disabled next, and battery optimisation,
        // still not ignored.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.disable()
        val power = shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)

        LottieAssets.preload()
        // setup() drives the activity through create, start and resume, so the lifecycle handed to
        // the manager is already active.
        val screen = Robolectric.buildActivity(MonthlyCheckListActivity::class.java).setup().get()
        val root = screen.findViewById<View>(android.R.id.content)!!
        // Idles the main looper so the snackbar has been posted, then searches from the window's
        // root view. Returns null when no snackbar is shown.
        fun shownText(): String? {
            shadowOf(Looper.getMainLooper()).idle()
            return root.rootView.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString()
        }
        val snackbars = SnackbarManager(app)
        snackbars.attach(screen.lifecycle, root)
        snackbars.setActive(true)
        // Battery optimisation outranks Bluetooth.
        assertEquals(app.getString(R.string.snackbar_ignore_battery_optimizations_off), shownText())

        // Detaching and attaching again makes the manager evaluate the prerequisites afresh. With
        // battery optimisation now ignored, Bluetooth is the top missing item.
        snackbars.detach()
        power.setIgnoringBatteryOptimizations(app.packageName, true)
        snackbars.attach(screen.lifecycle, root)
        snackbars.setActive(true)
        assertEquals(app.getString(R.string.snackbar_bluetooth_off), shownText())

        // Tapping it opens the permissions screen.
        Screens.settle()
        Screens.tap(screen, root.rootView.findViewById<TextView>(MaterialR.id.snackbar_text)!!)
        // The tap starts the permissions activity, which Robolectric records as the next started
        // activity.
        assertEquals(PermissionsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theLocationSnackbarSaysWhetherLocationIsOffOrItsAccessIsMissing() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Bluetooth LE support, an enabled adapter and ignored battery optimisation take those
        // items out of the running. Location is left as the only gap.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setLocationEnabled(false)

        LottieAssets.preload()
        val screen = Robolectric.buildActivity(MonthlyCheckListActivity::class.java).setup().get()
        val root = screen.findViewById<View>(android.R.id.content)!!
        val snackbars = SnackbarManager(app)
        // Each call attaches, activates, reads the snackbar text and detaches again, so each
        // assertion sees the prerequisites as they are at the time of the call.
        fun shownText(): String? {
            snackbars.attach(screen.lifecycle, root)
            snackbars.setActive(true)
            shadowOf(Looper.getMainLooper()).idle()
            return root.rootView.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString().also { snackbars.detach() }
        }
        assertEquals(app.getString(R.string.snackbar_location_off), shownText())

        // Location services are back on but all three location permissions are denied, so the
        // snackbar switches to the missing-access message.
        location.setLocationEnabled(true)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(app.getString(R.string.snackbar_location_permissions_off), shownText())
    }
}
