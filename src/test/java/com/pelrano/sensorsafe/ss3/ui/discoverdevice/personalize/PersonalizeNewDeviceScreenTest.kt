package com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize

import android.view.View
import android.widget.EditText
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.seat.SensorSeries
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import image.model.ImageResource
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

/** Naming a found SS3 clip: the save goes to the Bluetooth service, which stores the seat; then the app goes home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalizeNewDeviceScreenTest {
    private val app = StandInApp().also { LottieAssets.preload() }

    @After fun stop() = app.close()

    @Test fun aNamedClipIsStoredByTheServiceAndTheAppGoesHome() {
        app.signUp("ida@example.com")
        app.bluetoothService()
        val image = ImageResource(null, null, null, null, null)
        val product = ProductInfo("Kestrel Rise", "kestrel-rise", image, ProductVendor(null, image))
        val screen = Robolectric.buildActivity(PersonalizeNewDeviceActivity::class.java,
            PersonalizeNewDeviceActivity.createIntent(app.app, "C1:10:00:00:00:01", product, SensorSeries.SS3)).setup().get()

        screen.findViewById<EditText>(R.id.device_name_input)!!.setText("Mia")
        screen.findViewById<EditText>(R.id.car_description_input)!!.setText("Family car")
        Screens.shot(screen, "personalize-clip")
        screen.findViewById<View>(R.id.navigation_button)!!.findViewById<View>(R.id.active_button)!!.performClick()

        // The screen goes on once the service reports the clip among the seats it has stored.
        var next: String? = null
        app.await("the home screen") { next = shadowOf(screen).nextStartedActivity?.component?.className; next != null }
        assertEquals(MainActivity::class.java.name, next)
    }
}
