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
import testsupport.LottieAssets
import testsupport.StandInApp

/** Naming a newly paired clip (TalroZaPresenter through the app's graph), with the monitoring service on the stand-in radio. */
@RunWith(RobolectricTestRunner::class)
class PersonalizeNewDeviceScreenTest {
    private val phone = StandInApp()

    @After fun stop() = phone.close()

    @Test fun aNamedSs2ClipIsStoredWithItsSeatForTheServicesNextStart() {
        phone.signUp("ann@example.com")
        phone.bluetoothService()
        LottieAssets.preload()
        val image = ImageResource("a", "b", "c", "d", "e")
        val seat = ProductInfo("Cloud Z", "cloud-z", image, ProductVendor("cybex", image))
        val screen = Robolectric.buildActivity(PersonalizeNewDeviceActivity::class.java,
            PersonalizeNewDeviceActivity.createIntent(phone.app, "C2:20:00:00:00:01", seat, SensorSeries.SS2)).setup().get()

        screen.findViewById<EditText>(R.id.device_name_input)!!.setText("Mia")
        screen.findViewById<View>(R.id.navigation_button)!!.findViewById<View>(R.id.active_button)!!.performClick()
        phone.await("the saved clip") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // What the service reads when it starts again (Room refuses the main thread).
        fun clips() = Single.fromCallable { VehicleRepository(DatabaseProvider(phone.app)).getClipSeats() }
            .subscribeOn(Schedulers.io()).blockingGet().map { it.identifier.macAddress to it.info.name }
        phone.await("the clip registered by the service") { clips().isNotEmpty() }
        assertEquals(listOf("C2:20:00:00:00:01" to "Mia"), clips())
    }
}
