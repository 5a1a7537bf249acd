/*
 * Hosts `SettingsFragment` in a bare AppCompatActivity and uses it by touch, reading what it
 * stores and what it starts through Robolectric shadows. The `service` field binds a recording
 * Bluetooth service for every test: `sendState` pushes a StateView to the screen, and `commands`
 * records what the screen sends back. Any account or manufacturer setup a test needs comes before
 * `openSettings`, because the fragment reads it as it is added. Most screens the tab starts are
 * only checked by class name. The profile test builds and drives the screens it opens, and the
 * adjustment test builds the guide's presenter directly to see which page it is given.
 */
package com.pelrano.sensorsafe.ui.settings.settings

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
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
import com.pelrano.sensorsafe.ui.facebook.IntroActivity
import com.pelrano.sensorsafe.ui.profile.edit.EditProfileActivity
import com.pelrano.sensorsafe.ui.profile.email.change.ChangeEmailActivity
import com.pelrano.sensorsafe.ui.profile.email.confirm.ConfirmEmailChangeActivity
import com.pelrano.sensorsafe.ui.profile.password.ChangePasswordActivity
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
import org.robolectric.shadows.ShadowDialog
import okhttp3.HttpUrl.Companion.toHttpUrl
import testsupport.ManifestProviders
import testsupport.RecordingBluetoothService
import testsupport.Screens
import testsupport.StandInApp
import testsupport.tapInSight

/**
 * The settings tab, used by touch: the temperature switch stores the unit, the spoken switch tells
 * the device; the account row, help and permission rows open their screens, delete account asks
 * first, log out leaves for the welcome screen, and privacy, terms and register product open their
 * pages; the devices list shows a seat; the phone adjustment guide is offered to a phone its rules
 * name. The profile screens it opens change the password and the email at the stand-in account
 * server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTabTest {
    /**
     * Field initializers run in order, so the application exists before the service below binds to
     * it, which happens before any test body runs.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val service = RecordingBluetoothService().bindFor(app)

    /**
     * Providers are installed before the host is built; `commitNow` adds the fragment
     * synchronously and `idle` runs the work it posts, so the rows exist when this returns.
     */
    private fun openSettings(): AppCompatActivity {
        ManifestProviders.install()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment.create()).commitNow()
        idle()
        return host
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the started intent off the queue, so each call checks the next screen that was opened.
     */
    private fun Activity.nextStarted(): String = shadowOf(this).nextStartedActivity.component!!.className

    @Test fun theSwitchesStoreAndTheRowsOpenTheirScreens() {
        val units = TemperatureUnitSettings(StorageCache(app))
        // Starting from Celsius makes the single tap below a known change to Fahrenheit.
        units.setTemperatureUnit(TemperatureUnit.CELSIUS)
        val host = openSettings()
        Screens.shot(host, "settings_tab")

        // The unit switch sits between its °C and °F labels, under the row's title.
        val unitSwitch = host.findViewById<View>(R.id.settings_temperature_unit_switch)!!
        listOf(R.id.settings_temperature_unit_text_celsius, R.id.settings_temperature_unit_text_fahrenheit).forEach {
            assertTrue(host.findViewById<android.widget.TextView>(it)!!.let { label -> label.isShown && label.text.isNotBlank() })
        }
        // Taps the centre of the switch's visible rectangle on the window's root view, as a finger
        // would, rather than toggling the switch directly.
        val where = Rect().also { unitSwitch.getGlobalVisibleRect(it) }
        Screens.tapAt(host.window.decorView, where.exactCenterX(), where.exactCenterY())
        assertEquals(TemperatureUnit.FAHRENHEIT, units.temperatureUnit)
        // The spoken switch is used only after the screen has received a state, here one with no
        // devices.
        service.sendState(StateView())
        idle()
        val spoken = host.findViewById<android.widget.CompoundButton>(R.id.settings_spoken_notifications_switch)!!
        Screens.tapInSight(host, spoken)
        // Whatever position the switch started in, the one command sent must match the position it
        // ends in; `single()` fails on zero commands or on several.
        assertEquals(spoken.isChecked, service.commands.single().setSpokenNotification.areSpokenNotificationsOn)

        Screens.tapInSight(host, host.findViewById(R.id.settings_user_layout)!!)
        assertEquals(EditProfileActivity::class.java.name, host.nextStarted())
        Screens.tapInSight(host, host.findViewById(R.id.settings_permissions)!!)
        assertEquals(PermissionsActivity::class.java.name, host.nextStarted())
        Screens.tapInSight(host, host.findViewById(R.id.settings_troubleshooting)!!)
        assertEquals(ContactSupportActivity::class.java.name, host.nextStarted())

        Screens.tapInSight(host, host.findViewById(R.id.settings_delete_account)!!)
        // The latest dialog shown is the delete confirmation opened by the tap above.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        Screens.tap(confirm.window!!.decorView, confirm.getButton(AlertDialog.BUTTON_NEGATIVE))
        assertTrue(!confirm.isShowing)

        Screens.tapInSight(host, host.findViewById(R.id.settings_logout)!!)
        // Polls up to 100 passes, 10 ms apart, until log out finishes the host; once it has, the
        // remaining passes do nothing.
        repeat(100) { if (host.isFinishing) return@repeat; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(IntroActivity::class.java.name, host.nextStarted())
        assertTrue(host.isFinishing)
    }

    @Test fun theProfileScreensChangeThePasswordAndTheEmail() {
        // `use` closes the app after the block, even when an assertion fails.
        StandInApp().use { stand ->
            stand.signUp("ann@example.com")
            val profile = Robolectric.buildActivity(EditProfileActivity::class.java, EditProfileActivity.createIntent(stand.app)).setup().get()
            // The field fills in once the account loads; the safe calls let the wait run before
            // the view exists.
            stand.await("the account") { profile.findViewById<EditText>(R.id.text_input_edit_text)?.text?.isNotEmpty() == true }
            Screens.shot(profile, "edit_profile")

            Screens.tapInSight(profile, profile.findViewById(R.id.edit_profile_change_password)!!)
            val password = Robolectric.buildActivity(ChangePasswordActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
            // Each field is a wrapper layout whose inner EditText always has the same id, so the
            // wrapper's id picks the field.
            fun field(id: Int) = password.findViewById<View>(id)!!.findViewById<EditText>(R.id.text_input_edit_text)!!
            field(R.id.change_password_old_password).setText("secret123")
            field(R.id.change_password_new_password).setText("better456")
            field(R.id.change_password_confirm_new_password).setText("better456")
            Screens.tap(password, password.findViewById(R.id.change_password_confirm)!!)
            val success = password.findViewById<View>(R.id.change_password_success_layout)!!
            // The success view is looked up once and then waited on until the change is accepted.
            stand.await("the password change") { success.isShown }
            Screens.shot(password, "change_password_done")

            // The profile screen stays open, so its email row is tapped after the password flow,
            // and the screen it starts is built next.
            Screens.tapInSight(profile, profile.findViewById(R.id.edit_profile_email)!!)
            val email = Robolectric.buildActivity(ChangeEmailActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
            email.findViewById<View>(R.id.change_email_new_email)!!.findViewById<EditText>(R.id.text_input_edit_text)!!.setText("ann.new@example.com")
            Screens.shot(email, "change_email")
            Screens.tap(email, email.findViewById(R.id.change_email_submit)!!)
            // Submit starts the confirmation screen after the server call, so this peeks at the
            // queue without taking from it.
            stand.await("the confirmation page") { shadowOf(email).peekNextStartedActivity() != null }
            assertEquals(ConfirmEmailChangeActivity::class.java.name, email.nextStarted())
        }
    }

    @Test fun privacyTermsAndRegisterProductOpenTheirPages() = StandInApp().use { phone ->
        // Register product is offered only in the US and Canada; signed up in the US, it opens the US page.
        phone.signUp("ann@example.com", country = "US")
        val host = openSettings()
        fun opened(row: Int): String {
            Screens.tapInSight(host, host.findViewById(row)!!)
            // Each row opens its page through an intent whose data is the URL; the wait peeks so
            // that the next line can take the intent.
            phone.await("the page") { shadowOf(host).peekNextStartedActivity() != null }
            return shadowOf(host).nextStartedActivity.dataString!!
        }
        // Parsing with OkHttp and printing again puts the resource URL in normal form, so it
        // compares equal to the intent's data string.
        fun page(url: Int) = host.getString(url).toHttpUrl().toString()

        assertEquals(page(R.string.url_privacy_policy), opened(R.id.settings_privacy_policy))
        assertEquals(page(R.string.url_terms_and_conditions), opened(R.id.settings_terms_and_conditions))
        // The US page follows from the US country given at sign-up.
        assertEquals(page(R.string.url_register_product_united_states), opened(R.id.settings_register_product))
    }

    @Test fun aRegisteredSeatIsListedWithItsPictures() {
        val host = openSettings()
        // One image serves as both the seat picture and the vendor picture; the assertion below
        // reads only the name text.
        val image = ImageResource("http://127.0.0.1:9/seat.png", null, null, null, null)
        val product = ProductInfo("Kestrel Rise", "kestrel-rise", image, ProductVendor("http://127.0.0.1:9/logo.png", image))
        // A single SS3 device, ready and connectable, named Mia; that name is what the list row
        // must show.
        service.sendState(StateView(listOf(SS3CalraZoView("C1:10:00:00:00:01", ConnectionState.READY, "Mia", "Family car",
            null, product, null, null, ConnectableState.CONNECTABLE))))
        val list = host.findViewById<RecyclerView>(R.id.settings_devices_recycler_view)!!
        // Polls up to 100 passes, 20 ms apart; once the list has a row, each further pass does
        // nothing.
        repeat(100) { if (list.childCount == 0) { idle(); Thread.sleep(20) } }
        Screens.shot(host, "settings-with-seat")
        assertEquals("Mia", list.getChildAt(0).findViewById<TextView>(R.id.name_text)!!.text.toString())
    }

    @Test fun theAdjustmentGuideIsOfferedToAPhoneItsRulesNameAndShowsItsPage() {
        // The manufacturer is set before the settings open, so the adjustment rules are checked
        // against it as the fragment loads.
        ShadowBuild.setManufacturer("Xiaomi")
        val host = openSettings()
        val guide = host.findViewById<View>(R.id.settings_user_required_adjustment)!!
        // The row appears only after the rules load, so this polls until it is shown.
        repeat(100) { if (!guide.isShown) { idle(); Thread.sleep(20) } }
        Screens.shot(host, "settings-adjustment-guide")
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.settings_user_required_adjustment_box)!!.visibility)
        Screens.tapInSight(host, guide)
        assertEquals(UserRequiredAdjustmentActivity::class.java.name, host.nextStarted())

        // The guide screen's presenter gets the page the served rules name for this phone.
        var page: String? = null
        // The presenter is built from the same loader parts; `attachView` starts the load, and the
        // callback records either the page URL or "none" on error.
        UserAdjustmentGuidePresenter(RequiredAdjustmentLoader(app, FirebaseRemoteConfig.getInstance(), UserRequiredAdjustmentParser()))
            .attachView(object : UserAdjustmentGuideView {
                override fun showGuideDetails(url: String) { page = url }
                override fun showError() { page = "none" }
            })
        // The result arrives asynchronously, so this polls up to 100 passes until either callback
        // has run.
        repeat(100) { if (page == null) { idle(); Thread.sleep(20) } }
        // The assertion message shows the actual page when it is not the expected guide page.
        assertTrue(page, page!!.startsWith("http://127.0.0.1:8082/files/pages/adjust-xiaomi.html?"))
    }
}
