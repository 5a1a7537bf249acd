/*
 * Walks a found SS2 clip from the vendor list to home under Robolectric, building each next screen
 * from the intent the previous one started. Before the vendor screen opens, the test prepares the
 * app, signs up and binds a recording Bluetooth service, because the screens read these as they
 * start. It then checks that the first vendor card's header toggles both ways and taps that
 * vendor's first seat. On the personalise screen a typed name brings Save into view, and tapping
 * Save leads home. After the test the app is closed and Picasso's static singleton is cleared by
 * reflection.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.seat.SensorSeries
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize.PersonalizeNewDeviceActivity
import com.pelrano.sensorsafe.ss3.ui.permissions.DropDownBox
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.squareup.picasso.Picasso
import testsupport.LottieAssets
import testsupport.ManifestProviders
import testsupport.Prerequisites
import testsupport.RecordingBluetoothService
import testsupport.Screens
import testsupport.settle
import testsupport.StandInApp

/**
 * A found SS2 clip's seat, used by touch: the vendors from the stand-in catalog, a vendor's seats
 * under its card, then the personalise screen, whose Save stores the seat and opens home.
 */
@RunWith(RobolectricTestRunner::class)
class SeatChoiceScreensTest {
    private val app = StandInApp()
    /**
     * The clip's MAC address, passed to the vendor screen as the device whose seat is chosen.
     */
    private val clip = "C1:10:00:00:00:02"

    @After fun stop() {
        app.close()
        // Picasso's singleton is static: leave none behind for the next test class.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSeatChosenFromAVendorsCardIsNamedAndSaved() {
        LottieAssets.preload()
        Prerequisites.meet(app.app)
        ManifestProviders.install()
        app.signUp("ann@example.com")
        RecordingBluetoothService().bindFor(app.app)
        val vendors = Robolectric.buildActivity(VendorSelectionActivity::class.java,
            VendorSelectionActivity.createIntent(app.app, clip, SensorSeries.SS2)).setup().get()
        val list = vendors.findViewById<RecyclerView>(R.id.vendor_selection_recycler)!!
        // Vendors load after the screen starts, so this waits until the list is shown and has
        // rows.
        app.await("the vendors") { list.isShown && list.childCount > 0 }
        assertTrue(vendors.findViewById<TextView>(R.id.vendor_selection_manual)!!.isShown)
        Screens.settle()
        Screens.shot(vendors, "vendor_selection")

        // A vendor's card shows or hides its seats (the first vendor's are shown to begin with); a
        // seat's row goes on to the personalise screen.
        val vendor = list.getChildAt(0) as DropDownBox
        assertTrue(vendor.expanded)
        val header = vendor.findViewById<View>(R.id.dropdown_card_collapsed_container)!!
        // Two taps on the header bring the card back to where it began, which checks the toggle in
        // both directions.
        Screens.tap(vendors, header)
        assertFalse(vendor.expanded)
        Screens.tap(vendors, header)
        assertTrue(vendor.expanded)
        val seats = vendor.findViewById<RecyclerView>(R.id.type_selection_recycler)!!
        app.await("the vendor's seats") { seats.isShown && seats.childCount > 0 }
        Screens.settle()
        Screens.shot(vendors, "vendor_selection_seats")
        // The name is read before the tap, while the row is still bound; it is only checked to be
        // non-blank at the end.
        val seatName = seats.getChildAt(0).findViewById<TextView>(R.id.seat_type_name)!!.text.toString()
        Screens.tap(vendors, seats.getChildAt(0).findViewById(R.id.seat_type_holder)!!)
        // The intent is taken off the queue once here and reused below to build the personalise
        // screen.
        val next = shadowOf(vendors).nextStartedActivity
        assertEquals(PersonalizeNewDeviceActivity::class.java.name, next.component!!.className)
        // The vendor screen finishes itself as it hands on to personalise.
        assertTrue(vendors.isFinishing)

        val personalize = Robolectric.buildActivity(PersonalizeNewDeviceActivity::class.java, next).setup().get()
        val save = personalize.findViewById<View>(R.id.navigation_button)!!
        // The active button is hidden until a name is typed; the text set below is what makes it
        // tappable.
        assertFalse(save.findViewById<View>(R.id.active_button)!!.isShown)
        personalize.findViewById<EditText>(R.id.device_name_input)!!.setText("Emma's seat")
        Screens.settle()
        Screens.shot(personalize, "personalize")
        Screens.tap(personalize, save.findViewById(R.id.active_button)!!)
        // Save's work is asynchronous, so this waits for the screen to finish before reading what
        // it started.
        app.await("home") { personalize.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(personalize).nextStartedActivity.component!!.className)
        assertTrue(seatName.isNotBlank())
    }
}
