package com.pelrano.sensorsafe.ui.settings.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.device.TemperatureUnit
import app.devicestate.ConnectableState
import app.devicestate.ConnectionState
import app.devicestate.SS3CalraZoView
import app.devicestate.StateView
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.factory.core.TemperatureUnitSettings
import app.persistence.StorageCache
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity
import com.pelrano.sensorsafe.ss3.ui.support.ContactSupportActivity
import com.pelrano.sensorsafe.ui.userrequiredadjustment.UserRequiredAdjustmentActivity
import com.ralnetra.sensorsafe.R
import app.di.core2.RequiredAdjustmentLoader
import app.guide.UserAdjustmentGuidePresenter
import app.guide.UserAdjustmentGuideView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelrano.sensorsafe.data.parser.UserRequiredAdjustmentParser
import image.model.ImageResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import testsupport.ManifestProviders
import testsupport.RecordingBluetoothService
import testsupport.Screens

/**
 * The settings tab: the temperature switch stores the unit, the spoken switch tells the device; rows open permissions and
 * contact support; the devices list shows a seat; the phone adjustment guide is offered to a phone its rules name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = RecordingBluetoothService().bindFor(app)

    private fun openSettings(): AppCompatActivity {
        ManifestProviders.install()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment.create()).commitNow()
        idle()
        return host
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun temperatureSwitchStoresTheUnitAndRowsOpenTheirScreens() {
        val units = TemperatureUnitSettings(StorageCache(app))
        units.setTemperatureUnit(TemperatureUnit.CELSIUS)
        val host = openSettings()

        host.findViewById<View>(R.id.settings_temperature_unit_switch)!!.performClick()
        assertEquals(TemperatureUnit.FAHRENHEIT, units.temperatureUnit)
        service.sendState(StateView())
        idle()
        val spoken = host.findViewById<android.widget.CompoundButton>(R.id.settings_spoken_notifications_switch)!!
        spoken.performClick()
        assertEquals(spoken.isChecked, service.commands.single().setSpokenNotification.areSpokenNotificationsOn)

        host.findViewById<View>(R.id.settings_permissions)!!.performClick()
        assertEquals(PermissionsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        host.findViewById<View>(R.id.settings_troubleshooting)!!.performClick()
        assertEquals(ContactSupportActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test fun aRegisteredSeatIsListedWithItsPictures() {
        val host = openSettings()
        val image = ImageResource("http://127.0.0.1:9/seat.png", null, null, null, null)
        val product = ProductInfo("Kestrel Rise", "kestrel-rise", image, ProductVendor("http://127.0.0.1:9/logo.png", image))
        service.sendState(StateView(listOf(SS3CalraZoView("C1:10:00:00:00:01", ConnectionState.READY, "Mia", "Family car",
            null, product, null, null, ConnectableState.CONNECTABLE))))
        val list = host.findViewById<RecyclerView>(R.id.settings_devices_recycler_view)!!
        repeat(100) { if (list.childCount == 0) { idle(); Thread.sleep(20) } }
        Screens.shot(host, "settings-with-seat")
        assertEquals("Mia", list.getChildAt(0).findViewById<TextView>(R.id.name_text)!!.text.toString())
    }

    @Test fun theAdjustmentGuideIsOfferedToAPhoneItsRulesNameAndShowsItsPage() {
        ShadowBuild.setManufacturer("Xiaomi")
        val host = openSettings()
        val guide = host.findViewById<View>(R.id.settings_user_required_adjustment)!!
        repeat(100) { if (!guide.isShown) { idle(); Thread.sleep(20) } }
        Screens.shot(host, "settings-adjustment-guide")
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.settings_user_required_adjustment_box)!!.visibility)
        guide.performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(UserRequiredAdjustmentActivity::class.java.name, opened.component!!.className)

        // The guide screen's presenter gets the page the served rules name for this phone.
        var page: String? = null
        UserAdjustmentGuidePresenter(RequiredAdjustmentLoader(app, FirebaseRemoteConfig.getInstance(), UserRequiredAdjustmentParser()))
            .attachView(object : UserAdjustmentGuideView {
                override fun showGuideDetails(url: String) { page = url }
                override fun showError() { page = "none" }
            })
        repeat(100) { if (page == null) { idle(); Thread.sleep(20) } }
        assertTrue(page, page!!.startsWith("http://127.0.0.1:8082/files/pages/adjust-xiaomi.html?"))
    }
}
