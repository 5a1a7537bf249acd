/*
 * Drives the invite screen end to end on a fresh StandInApp, which stop closes after each test. In
 * the first test a signed-up account opens InviteFamilyMemberActivity from its own intent.
 * fillAndSend fills the form, picks a relationship and taps send, and the test reads the mail
 * recorded in StandInApp's graphql outbox. The second test first invites the same address through
 * StandInApp, then reaches the screen from FamilyMembersFragment's invite row. The server refuses
 * that send, so the test checks that the refusal dialog shows and the form stays usable.
 */
package com.pelrano.sensorsafe.ui.family.invite

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelrano.sensorsafe.ui.common.family.FamilyMembersFragment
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
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens
import testsupport.StandInApp

/** Inviting a family member from the invite screen, through the app's graph, to the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InviteFamilyMemberScreenTest {
    private val app = StandInApp()

    @After fun stop() = app.close()

    @Test fun aFilledFormStartsAFamilyAndMailsTheInvitationCode() {
        app.signUp("ann@example.com")
        val screen = Robolectric.buildActivity(InviteFamilyMemberActivity::class.java,
            InviteFamilyMemberActivity.createIntent(app.app)).setup().get()
        // The second argument only names the screenshot that fillAndSend takes before sending.
        fillAndSend(screen, "family_invite")

        // The send finishes asynchronously, so the activity's finishing flag is polled rather than
        // asserted at once.
        app.await("the screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // single() fails unless exactly one mail was recorded, so a duplicate send would also fail
        // here.
        val mail = app.graphql.outbox().single()
        assertEquals("jana@example.com" to "Ann Lee", mail["to"] to mail["from"])
        // The code's content is not compared, only that it is eight characters long.
        assertEquals(8, mail["invitationCode"]!!.length)
    }

    /** Jana Nova, an aunt, at jana@example.com, sent by touch. */
    private fun fillAndSend(screen: InviteFamilyMemberActivity, shot: String) {
        screen.findViewById<EditText>(R.id.invite_family_member_first_name)!!.setText("Jana")
        screen.findViewById<EditText>(R.id.invite_family_member_last_name)!!.setText("Nova")
        screen.findViewById<EditText>(R.id.invite_family_member_email)!!.setText("jana@example.com")
        val relationship = screen.findViewById<AutoCompleteTextView>(R.id.invite_family_member_relationship)
        // The relationship is picked by calling the dropdown's item listener for position 0
        // directly, with a null parent and view, instead of opening its popup, so that listener
        // must not need either argument.
        relationship!!.onItemClickListener.onItemClick(null, null, 0, 0)
        Screens.shot(screen, shot)
        // The send control is a holder with an inner active_button view, and the tap is aimed at
        // that inner view.
        Screens.tap(screen, screen.findViewById<View>(R.id.invite_family_member_send_invite)!!.findViewById<View>(R.id.active_button)!!)
    }

    @Test fun aSecondInviteToTheSameAddressShowsTheServersRefusalOnTheForm() {
        // The family list offers to invite more where the country limits a family (Italy).
        app.signUp("ann@example.com", country = "IT")
        // This earlier invite already uses the address the form sends to, which is what makes the
        // server refuse the form's send below.
        app.invite("jana@example.com")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FamilyMembersFragment()).commitNow()
        val inviteMember = host.findViewById<View>(R.id.family_members_list_invite_member)!!
        app.await("the family list") { inviteMember.isShown }
        Screens.tap(host, inviteMember)
        // The screen is built from the intent the invite row's tap started, so it gets whatever
        // extras the family list passes.
        val screen = Robolectric.buildActivity(InviteFamilyMemberActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        fillAndSend(screen, "family_invite_again")

        // The refusal arrives as a dialog some time after the tap, so the latest dialog is polled
        // until it shows.
        app.await("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val refusal = ShadowDialog.getLatestDialog()
        Screens.shot(refusal.window!!.decorView, "family_invite_refused")
        assertEquals("jana@example.com is already invited", refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // button1 is the dialog's positive button; dismissing it must leave the invite screen
        // open.
        Screens.tap(refusal.window!!.decorView, refusal.findViewById<View>(android.R.id.button1)!!)
        // One assertion covers both: the dialog is gone and the screen did not finish.
        assertFalse(refusal.isShowing || screen.isFinishing)
        assertTrue(screen.findViewById<View>(R.id.invite_family_member_email)!!.isEnabled)
        assertTrue(screen.findViewById<View>(R.id.invite_family_member_send_invite)!!.findViewById<View>(R.id.active_button)!!.isShown)
        // Still only the first invite's mail: the refused send added none.
        assertEquals(1, app.graphql.outbox().size)
    }
}
