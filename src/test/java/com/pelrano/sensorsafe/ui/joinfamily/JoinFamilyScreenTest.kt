/*
 * Signs up the inviting account, has StandInApp send an invitation and keep its code, then signs
 * up the invited account. FamilyMembersFragment in a bare activity offers that account to join a
 * family. The tap starts JoinFamilyActivity, which is built from that intent, given the code and
 * submitted. Membership is then checked by posting a GraphQL operation straight to StandInApp.
 */
package com.pelrano.sensorsafe.ui.joinfamily

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.pelrano.sensorsafe.ui.common.family.FamilyMembersFragment
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Screens
import testsupport.StandInApp

/** Joining a family with a mailed invitation code: from settings' family part to the join screen and the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JoinFamilyScreenTest {
    private val app = StandInApp()

    @After fun stop() = app.close()

    @Test fun theMailedCodeJoinsTheFamilyAndClosesTheScreen() {
        app.signUp("ann@example.com")
        // invite returns the invitation code, which the join form needs later.
        val code = app.invite("bob@example.com")
        app.signUp("bob@example.com", "Bob", "Lee")
        // Bob has no family: the family part of settings offers to join one.
        shadowOf(app.app).checkActivities(true)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, FamilyMembersFragment()).commitNow()
        val joinButton = host.findViewById<android.view.View>(R.id.family_members_join_family)!!
        app.await("the offer to join") { joinButton.isShown }
        Screens.shot(host, "family_no_family")
        Screens.tap(host, joinButton)
        val screen = Robolectric.buildActivity(JoinFamilyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(app.app.getString(R.string.join_family_enter_code), screen.findViewById<android.widget.TextView>(R.id.join_family_message)!!.text.toString())
        // The code is padded with spaces, and the join must still succeed with them.
        screen.findViewById<EditText>(R.id.join_family_code)!!.setText(" $code ")
        Screens.shot(screen, "join_family")
        Screens.tap(screen, screen.findViewById<android.view.View>(R.id.join_family_submit)!!)

        // Submission finishes asynchronously, so the test polls until the screen finishes.
        app.await("the screen to close") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Asks the server directly for the memberships; both accounts in the answer show that the
        // join took effect.
        val families = app.post("""{"operationName":"MyFamilyMemberships","variables":{}}""")
        // The raw answer is the failure message, so a failed check prints what the server
        // returned.
        assertTrue(families, families.contains("ann@example.com") && families.contains("bob@example.com"))
    }
}
