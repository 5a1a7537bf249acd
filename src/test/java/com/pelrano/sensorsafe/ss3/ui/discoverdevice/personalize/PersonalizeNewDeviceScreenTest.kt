package com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize

import android.view.View
import android.widget.EditText
import app.database2.DatabaseProvider
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.seat.SensorSeries
import app.vehicle2.VehicleRepository
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import image.model.ImageResource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.LottieAssets
import testsupport.Screens
import testsupport.StandInApp

/**
 * Naming a newly paired clip (TalroZaPresenter through the app's graph), with the monitoring
 * service on the stand-in radio: the save goes to the service, which stores the seat; then the app
 * goes home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalizeNewDeviceScreenTest {
    private val phone = StandInApp().also { LottieAssets.preload() }

    @After fun stop() = phone.close()

    private fun open(mac: String, series: SensorSeries): PersonalizeNewDeviceActivity {
        phone.signUp("ann@example.com")
        phone.bluetoothService()
        val image = ImageResource(null, null, null, null, null)
        val seat = ProductInfo("Kestrel Rise", "kestrel-rise", image, ProductVendor(null, image))
        return Robolectric.buildActivity(PersonalizeNewDeviceActivity::class.java,
            PersonalizeNewDeviceActivity.createIntent(phone.app, mac, seat, series)).setup().get()
    }

    private fun PersonalizeNewDeviceActivity.saveAndGoHome() {
        Screens.shot(this, "personalize-clip")
        findViewById<View>(R.id.navigation_button)!!.findViewById<View>(R.id.active_button)!!.performClick()
        var next: String? = null
        phone.await("the home screen") { next = shadowOf(this).nextStartedActivity?.component?.className; next != null }
        assertEquals(MainActivity::class.java.name, next)
    }

    @Test fun aNamedSs3ClipIsStoredByTheServiceAndTheAppGoesHome() {
        val screen = open("C1:10:00:00:00:01", SensorSeries.SS3)
        screen.findViewById<EditText>(R.id.device_name_input)!!.setText("Mia")
        screen.findViewById<EditText>(R.id.car_description_input)!!.setText("Family car")
        // The screen goes on once the service reports the clip among the seats it has stored.
        screen.saveAndGoHome()
    }

    @Test fun aNamedSs2ClipIsStoredWithItsSeatForTheServicesNextStart() {
        val screen = open("C2:20:00:00:00:01", SensorSeries.SS2)
        screen.findViewById<EditText>(R.id.device_name_input)!!.setText("Mia")
        screen.saveAndGoHome()

        // What the service reads when it starts again (Room refuses the main thread).
        fun clips() = Single.fromCallable { VehicleRepository(DatabaseProvider(phone.app)).getClipSeats() }
            .subscribeOn(Schedulers.io()).blockingGet().map { it.identifier.macAddress to it.info.name }
        phone.await("the clip registered by the service") { clips().isNotEmpty() }
        assertEquals(listOf("C2:20:00:00:00:01" to "Mia"), clips())
    }
}
