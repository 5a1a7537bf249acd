package com.pelrano.sensorsafe.ui.family.invite

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
        screen.findViewById<EditText>(R.id.invite_family_member_first_name)!!.setText("Jana")
        screen.findViewById<EditText>(R.id.invite_family_member_last_name)!!.setText("Nova")
        screen.findViewById<EditText>(R.id.invite_family_member_email)!!.setText("jana@example.com")
        val relationship = screen.findViewById<AutoCompleteTextView>(R.id.invite_family_member_relationship)
        relationship!!.onItemClickListener.onItemClick(null, null, 0, 0)
        Screens.shot(screen, "family_invite")
        Screens.tap(screen, screen.findViewById<android.view.View>(R.id.invite_family_member_send_invite)!!.findViewById<android.view.View>(R.id.active_button)!!)

        app.await("the screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val mail = app.graphql.outbox().single()
        assertEquals("jana@example.com" to "Ann Lee", mail["to"] to mail["from"])
        assertEquals(8, mail["invitationCode"]!!.length)
    }
}
