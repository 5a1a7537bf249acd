/*
 * Drives the contact support screen inside a StandInApp, toggling the network and the GraphQL
 * server to check that a report is held back and can be retried. First the device is offline, then
 * the network is up but the server is down. Each attempt must show a dialog, which the test
 * dismisses. With both available, the third tap uploads the report and the thank-you page appears.
 * Its button closes the screen.
 */
package com.pelrano.sensorsafe.ss3.ui.support

import android.view.View
import android.widget.EditText
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens
import testsupport.StandInApp

/** Contact support, by touch: offline or with the server down the report is held back with a retry dialog; then it is uploaded and the thank-you page shows, whose button closes the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactSupportScreenTest {

    @Test fun theReportWaitsForTheNetworkThenUploads() {
        StandInApp().use { stand ->
            stand.signUp("ann@example.com")
            val screen = Robolectric.buildActivity(ContactSupportActivity::class.java,
                ContactSupportActivity.createIntent(stand.app)).setup().get()
            screen.findViewById<EditText>(R.id.contact_support_message)!!.setText("The alarm did not sound")
            // Send is the active_button inside the submit group.
            val send = screen.findViewById<View>(R.id.contact_support_submit)!!.findViewById<View>(R.id.active_button)!!

            Screens.shot(screen, "contact_support")
            // Offline before the first tap, so the send cannot reach the server.
            stand.online(false)
            Screens.tap(screen, send)
            stand.await("the offline dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }

            // Dismissing it makes the next wait meaningful: the latest dialog keeps isShowing true
            // only if a new one appears.
            ShadowDialog.getLatestDialog().dismiss()
            stand.online(true)
            // Inside the block the server is down while the network is up; the later send runs
            // after the block ends.
            stand.graphqlDown {
                Screens.tap(screen, send)
                stand.await("the offline dialog with the server down") { ShadowDialog.getLatestDialog()?.isShowing == true }
                Screens.shot(ShadowDialog.getLatestDialog().window!!.decorView, "contact_support_server_down")
                ShadowDialog.getLatestDialog().dismiss()
            }
            // After both failures the message field is still enabled, so the same text can be sent
            // again.
            assertTrue(screen.findViewById<EditText>(R.id.contact_support_message)!!.isEnabled)
            Screens.tap(screen, send)
            stand.await("the thank-you page") {
                screen.findViewById<View>(R.id.contact_support_success_layout)!!.visibility == View.VISIBLE
            }
            Screens.shot(screen, "contact_support_sent")
            Screens.tap(screen, screen.findViewById<View>(R.id.contact_support_return)!!.findViewById<View>(R.id.active_button)!!)
            // Polled because the screen may finish asynchronously after the tap.
            stand.await("the screen to close") { screen.isFinishing }
        }
    }
}
