package com.pelrano.sensorsafe.ss3.ui.support

import android.view.View
import android.widget.EditText
import com.ralnetra.sensorsafe.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.StandInApp

/** Contact support: offline the report is held back with a retry dialog; online it is uploaded and the thank-you page shows. */
@RunWith(RobolectricTestRunner::class)
class ContactSupportScreenTest {

    @Test fun theReportWaitsForTheNetworkThenUploads() {
        StandInApp().use { stand ->
            stand.signUp("ann@example.com")
            val screen = Robolectric.buildActivity(ContactSupportActivity::class.java,
                ContactSupportActivity.createIntent(stand.app)).setup().get()
            screen.findViewById<EditText>(R.id.contact_support_message)!!.setText("The alarm did not sound")
            val send = screen.findViewById<View>(R.id.contact_support_submit)!!.findViewById<View>(R.id.active_button)!!

            stand.online(false)
            send.performClick()
            stand.await("the offline dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }

            ShadowDialog.getLatestDialog().dismiss()
            stand.online(true)
            send.performClick()
            stand.await("the thank-you page") {
                screen.findViewById<View>(R.id.contact_support_success_layout)!!.visibility == View.VISIBLE
            }
        }
    }
}
