package com.pelrano.sensorsafe.ui.settings.settings

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.device.TemperatureUnit
import app.devicestate.StateView
import app.factory.core.TemperatureUnitSettings
import app.persistence.StorageCache
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity
import com.pelrano.sensorsafe.ss3.ui.support.ContactSupportActivity
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.RecordingBluetoothService

/** The settings tab: the temperature switch stores the unit, the spoken switch tells the device; rows open permissions and contact support. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    @Test fun temperatureSwitchStoresTheUnitAndRowsOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        val units = TemperatureUnitSettings(StorageCache(app))
        units.setTemperatureUnit(TemperatureUnit.CELSIUS)
        // Picasso's own provider comes from its AAR manifest, which this build does not merge (set once per test JVM).
        runCatching { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(app).build()) }
        val service = RecordingBluetoothService().bindFor(app)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment.create()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        host.findViewById<View>(R.id.settings_temperature_unit_switch)!!.performClick()
        assertEquals(TemperatureUnit.FAHRENHEIT, units.temperatureUnit)
        service.sendState(StateView())
        shadowOf(Looper.getMainLooper()).idle()
        val spoken = host.findViewById<android.widget.CompoundButton>(R.id.settings_spoken_notifications_switch)!!
        spoken.performClick()
        assertEquals(spoken.isChecked, service.commands.single().setSpokenNotification.areSpokenNotificationsOn)

        host.findViewById<View>(R.id.settings_permissions)!!.performClick()
        assertEquals(PermissionsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        host.findViewById<View>(R.id.settings_troubleshooting)!!.performClick()
        assertEquals(ContactSupportActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
