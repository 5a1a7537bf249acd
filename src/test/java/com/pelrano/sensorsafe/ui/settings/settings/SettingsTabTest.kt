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
import okhttp3.HttpUrl.Companion.toHttpUrl
import testsupport.RecordingBluetoothService
import testsupport.StandInApp

/** The settings tab: the temperature switch stores the unit, the spoken switch tells the device; rows open permissions, contact support and the web pages. */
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

    @Test fun privacyTermsAndRegisterProductOpenTheirPages() = StandInApp().use { phone ->
        // Signed up in Czechia: register product opens the general page.
        phone.signUp("ann@example.com")
        runCatching { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(phone.app).build()) }
        RecordingBluetoothService().bindFor(phone.app)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment.create()).commitNow()
        fun opened(row: Int): String {
            host.findViewById<View>(row)!!.performClick()
            phone.await("the page") { shadowOf(host).peekNextStartedActivity() != null }
            return shadowOf(host).nextStartedActivity.dataString!!
        }
        fun page(url: Int) = host.getString(url).toHttpUrl().toString()

        assertEquals(page(R.string.url_privacy_policy), opened(R.id.settings_privacy_policy))
        assertEquals(page(R.string.url_terms_and_conditions), opened(R.id.settings_terms_and_conditions))
        assertEquals(page(R.string.url_register_product), opened(R.id.settings_register_product))
    }
}
