/*
 * Walks the add-device screens by touch, with every prerequisite met, an account signed up and a
 * recording Bluetooth service bound to answer device queries. The first test taps the SS3 card and
 * then the dongle card on the product selection. The dongle card waits for the service's device
 * list before it starts the installation screen with an EllaRaFlow extra. The second test opens
 * the SS2 choice and waits until both cards are selected. It continues to the installation screen
 * built from the captured intent, then closes that screen with the toolbar's back arrow.
 */
package com.pelrano.sensorsafe.ss3.ui.productselection

import android.view.View
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ss3.ui.discoverdevice.DiscoverNewDeviceActivity
import com.pelrano.sensorsafe.ui.common.selectable.SelectableCard
import com.pelrano.sensorsafe.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.pelrano.sensorsafe.ui.onboarding.selection.SS2ProductSelectionActivity
import androidx.core.view.children
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.LottieAssets
import testsupport.Prerequisites
import testsupport.RecordingBluetoothService
import testsupport.Screens
import testsupport.settle
import testsupport.StandInApp

/**
 * Adding a device, used by touch with every prerequisite met: the product cards lead to the clip
 * search or to the dongle setup, whose SS2 choice (nothing registered yet: both parts preselected)
 * continues to the dongle installation, whose back arrow closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSelectionScreensTest {
    /**
     * A StandInApp; its own app property is the Android application used by the screens.
     */
    private val app = StandInApp()

    /**
     * The order matters: assets and prerequisites are in place and the account exists before the
     * service binding is recorded, so the screens opened later find all three.
     */
    @Before fun prerequisitesMet() {
        LottieAssets.preload()
        Prerequisites.meet(app.app)
        app.signUp("ann@example.com")
        RecordingBluetoothService().bindFor(app.app)
    }

    @After fun stop() = app.close()

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theProductCardsLeadToTheClipSearchOrTheDongleSetup() {
        val selection = Robolectric.buildActivity(SS3ProductSelectionActivity::class.java,
            SS3ProductSelectionActivity.createIntent(app.app, true)).setup().get()
        // A filled support text shows the screen has finished loading, so the screenshot is taken
        // after that.
        app.await("the support text") { selection.findViewById<android.widget.TextView>(R.id.support_text)!!.text.isNotEmpty() }
        Screens.settle()
        Screens.shot(selection, "product_selection")

        Screens.tap(selection, selection.findViewById<SelectableCard>(R.id.product_card_ss3)!!)
        // The SS3 card starts discovery directly, so its intent is recorded as soon as the tap
        // returns.
        assertEquals(DiscoverNewDeviceActivity::class.java.name, shadowOf(selection).nextStartedActivity.component!!.className)

        // The dongle card first asks the service for the registered devices (none yet).
        Screens.tap(selection, selection.findViewById<SelectableCard>(R.id.product_card_ss2_obd)!!)
        var next: android.content.Intent? = null
        // Polled because the service's device list arrives asynchronously before the dongle setup
        // starts.
        app.await("the dongle setup") { next = shadowOf(selection).nextStartedActivity; next != null }
        assertEquals(ObdInstallationActivity::class.java.name, next!!.component!!.className)
        // With no devices reported, the flow extra is EllaRaFlow(true, true).
        assertEquals(EllaRaFlow(true, true), next!!.getParcelableExtra("product_setup_flow", EllaRaFlow::class.java))
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSs2ChoiceContinuesToTheDongleInstallation() {
        val choice = Robolectric.buildActivity(SS2ProductSelectionActivity::class.java,
            SS2ProductSelectionActivity.createIntent(app.app)).setup().get()
        val dongle = choice.findViewById<SelectableCard>(R.id.product_card_ss2_obd)!!
        val clips = choice.findViewById<SelectableCard>(R.id.product_card_ss2_seat)!!
        // Both cards turn selected only once the service's empty device list has arrived.
        app.await("the registered devices") { dongle.isSelected && clips.isSelected }
        Screens.settle()
        Screens.shot(choice, "product_selection_ss2")
        // Nothing is registered yet, so both parts are to be set up and the cards stay as they are.
        Screens.tap(choice, dongle)
        // The tap on an already selected dongle card leaves it selected.
        assertTrue(dongle.isSelected)

        Screens.tap(choice, choice.findViewById<View>(R.id.navigation_button)!!.findViewById(R.id.active_button)!!)
        val next = shadowOf(choice).nextStartedActivity
        assertEquals(ObdInstallationActivity::class.java.name, next.component!!.className)

        // The installation screen is built from the captured intent so it receives the same
        // extras.
        val installation = Robolectric.buildActivity(ObdInstallationActivity::class.java, next).setup().get()
        app.await("the support text") { installation.findViewById<android.widget.TextView>(R.id.support_text)!!.text.isNotEmpty() }
        Screens.settle()
        Screens.shot(installation, "obd_installation")
        assertEquals(installation.getString(R.string.obd_installation_title), installation.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        // The toolbar's back arrow has no id here, so it is found as the toolbar's first
        // ImageButton child.
        Screens.tap(installation, installation.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.children.first { it is android.widget.ImageButton })
        assertTrue(installation.isFinishing)
    }
}
