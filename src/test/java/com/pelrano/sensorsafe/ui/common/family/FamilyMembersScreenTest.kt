/*
 * Drives the family members settings list by touch against the GraphQL server behind StandInApp,
 * and checks what the server holds afterwards. Each test signs users up and creates invitations or
 * memberships through the app's server helpers first. It then hosts FamilyMembersFragment in a
 * bare AppCompatActivity, taps a row, and builds the InviteFamilyMemberActivity that the tap
 * requested. Finally it queries MyFamilyMemberships directly to confirm a cancel or remove reached
 * the server.
 */
package com.pelrano.sensorsafe.ui.common.family

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelrano.sensorsafe.ui.family.invite.InviteFamilyMemberActivity
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Screens
import testsupport.StandInApp

/**
 * The family in settings, used by touch: members and pending invitations from the stand-in GraphQL
 * server, resending an invitation, and opening one to cancel it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyMembersScreenTest {
    /**
     * JUnit makes a new test-class instance per test, so each test gets its own app, and stop
     * closes it after every test.
     */
    private val app = StandInApp()

    @After fun stop() = app.close()

    @Test fun theListShowsTheFamilyAndAnInvitationCanBeResentAndCancelled() {
        app.signUp("ann@example.com")
        app.invite("jana@example.com")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist before the
        // findViewById on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FamilyMembersFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.family_members_list)!!
        // Waits on both the adapter count and the attached child count, because getChildAt only
        // sees rows that have been laid out.
        app.await("the family list") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        val names = (0..1).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.family_member_name)!!.text.toString() }
        assertEquals(listOf("Ann Lee", "Jana Nova"), names)

        Screens.shot(host, "family_list")
        Screens.tap(host, list.getChildAt(1).findViewById<View>(R.id.family_member_reinvite)!!)
        // The invite call already sent one mail, so a size of 2 means the resend produced exactly
        // one more.
        app.await("the resent mail") { app.graphql.outbox().size == 2 }
        assertEquals("jana@example.com", app.graphql.outbox().last()["to"])

        Screens.tap(host, list.getChildAt(1).findViewById<View>(R.id.family_member_name)!!)
        // Robolectric only records the started intent without launching it, so the activity is
        // built from that intent by hand below.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(InviteFamilyMemberActivity::class.java.name, opened.component!!.className)
        val invitation = Robolectric.buildActivity(InviteFamilyMemberActivity::class.java, opened).setup().get()
        Screens.shot(invitation, "family_invitation")
        // The cancel control is a compound view, and the tap has to reach its inner active_button
        // to trigger the cancel.
        Screens.tap(invitation, invitation.findViewById<View>(R.id.invite_family_member_cancel_invite)!!.findViewById<View>(R.id.active_button)!!)
        app.await("the invitation screen to close") { invitation.isFinishing }
        assertFalse(app.post("""{"operationName":"MyFamilyMemberships","variables":{}}""").contains("jana@example.com"))
    }

    @Test fun aMembersDetailLetsTheAdminRemoveThem() {
        app.signUp("ann@example.com")
        // The returned invitation code is redeemed by JoinFamily while Bob is signed in, which
        // makes Bob a member rather than a pending invite.
        val code = app.invite("bob@example.com")
        app.signUp("bob@example.com", "Bob", "Lee")
        app.post("""{"operationName":"JoinFamily","variables":{"invitationCode":"$code"}}""")
        // Switching back to Ann makes the list load as the family's admin, which the remove action
        // needs.
        app.signIn("ann@example.com")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FamilyMembersFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.family_members_list)!!
        app.await("the family list") { list.childCount == 2 }

        Screens.tap(host, list.getChildAt(1).findViewById<View>(R.id.family_member_name)!!)
        val detail = Robolectric.buildActivity(InviteFamilyMemberActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The detail screen opens prefilled with the tapped member's email, which shows the right
        // row was opened.
        assertEquals("bob@example.com", detail.findViewById<android.widget.EditText>(R.id.invite_family_member_email)!!.text.toString())
        val remove = detail.findViewById<View>(R.id.invite_family_member_remove_member)!!
        Screens.shot(detail, "family_member")
        Screens.tap(detail, remove.findViewById<View>(R.id.active_button)!!)
        app.await("the detail screen to close") { detail.isFinishing }
        assertFalse(app.post("""{"operationName":"MyFamilyMemberships","variables":{}}""").contains("bob@example.com"))
    }
}
