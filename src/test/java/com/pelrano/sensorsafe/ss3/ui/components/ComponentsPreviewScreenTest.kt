/*
 * Opens ComponentsPreviewActivity for a user signed up on StandInApp, with a
 * RecordingBluetoothService bound, and taps its controls through Screens. A toast, a started
 * activity or a SelectableCard's selection state shows whether each tap was handled. The app is
 * closed after every test.
 */
package com.pelrano.sensorsafe.ss3.ui.components

import android.view.View
import com.pelrano.sensorsafe.ui.common.carmanufacturers.CarManufacturersActivity
import com.pelrano.sensorsafe.ui.common.selectable.SelectableCard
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
import org.robolectric.shadows.ShadowToast
import testsupport.RecordingBluetoothService
import testsupport.Screens
import testsupport.settle
import testsupport.scrollIntoView
import testsupport.tapControl
import testsupport.StandInApp

/** The debug tab's components preview, used by touch: its cards select, the disabled one does not, the info card's buttons answer. */
@RunWith(RobolectricTestRunner::class)
class ComponentsPreviewScreenTest {
    private val app = StandInApp()

    @After fun stop() = app.close()

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCardsAndButtonsAnswerTaps() {
        app.signUp("ann@example.com")
        // The service is bound before the activity is built, so the screen has a Bluetooth service
        // to bind to.
        RecordingBluetoothService().bindFor(app.app)
        val preview = Robolectric.buildActivity(ComponentsPreviewActivity::class.java,
            ComponentsPreviewActivity.createIntent(app.app)).setup().get()
        // Pending work on the screen is settled before the shot, so the picture shows the laid-out
        // preview.
        Screens.settle()
        Screens.shot(preview, "components_preview")

        Screens.tap(preview, preview.findViewById(R.id.info_card_main_button)!!)
        assertEquals("Main button click", ShadowToast.getTextOfLatestToast())
        Screens.tap(preview, preview.findViewById(R.id.info_card_supporting_button)!!)
        assertEquals("Supporting button click", ShadowToast.getTextOfLatestToast())
        // The car manufacturer control is tapped with tapControl rather than tap, and it answers
        // by starting CarManufacturersActivity.
        Screens.tapControl(preview, preview.findViewById(R.id.car_manufacturer)!!)
        assertEquals(CarManufacturersActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)

        val enabled = preview.findViewById<SelectableCard>(R.id.selectable_card_enabled)!!
        val disabled = preview.findViewById<SelectableCard>(R.id.selectable_card_disabled)!!
        // Each card is scrolled into view before it is tapped, so the tap lands on it on screen.
        enabled.scrollIntoView()
        Screens.tap(preview, enabled)
        assertTrue(enabled.isSelected)
        disabled.scrollIntoView()
        Screens.tap(preview, disabled)
        // The disabled card ignores the tap and stays unselected.
        assertFalse(disabled.isSelected)
        val withContent = preview.findViewById<SelectableCard>(R.id.selectable_card_with_content)!!
        withContent.scrollIntoView()
        Screens.settle()
        Screens.shot(preview, "components_preview_cards")
        Screens.tap(preview, withContent)
        assertTrue(withContent.isSelected)
        // isShown needs the checkmark and all its ancestors to be visible, so selecting the card
        // must also show the mark on screen.
        assertTrue(withContent.findViewById<View>(R.id.checkmark)!!.isShown)
    }
}
