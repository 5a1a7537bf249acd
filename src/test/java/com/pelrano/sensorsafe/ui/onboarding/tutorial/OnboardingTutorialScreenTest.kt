/*
 * Drives the path after sign-up by touch: the tutorial pager, the sign-up family step, the join
 * screen and the splash it restarts, each built from the intent the previous screen started. The
 * setup signs up Bob, has him invite Ann and keeps the returned code, then signs up Ann, who stays
 * signed in for the rest of the test. The order matters: the family step only exists once the
 * tutorial has finished, and the join only succeeds with the code from that earlier invite. The
 * app is closed after the test.
 */
package com.pelrano.sensorsafe.ui.onboarding.tutorial

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.pelrano.sensorsafe.ui.family.invite.InviteFamilyMemberActivity
import com.pelrano.sensorsafe.ui.joinfamily.JoinFamilyActivity
import com.pelrano.sensorsafe.ui.onboarding.complete.OnboardingCompleteActivity
import com.pelrano.sensorsafe.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.pelrano.sensorsafe.ui.splash.SplashActivity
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
import testsupport.settle
import testsupport.StandInApp

/**
 * The first tutorial after signing up, used by touch: Next through its pages, Finish on the last,
 * then the sign-up family step, whose cards lead to joining a family (and, once joined, on into the app)
 * or inviting its first member.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTutorialScreenTest {
    private val app = StandInApp()

    @After fun stop() = app.close()

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nextWalksThePagesFinishLeadsToTheFamilyStepWhoseCardsStartAFamilyOrJoinOneAndGoOn() {
        // Bob invites Ann, who then signs up.
        app.signUp("bob@example.com", "Bob", "Lee")
        // This code is what Ann types on the join screen further down.
        val code = app.invite("ann@example.com")
        app.signUp("ann@example.com")
        val tutorial = Robolectric.buildActivity(OnboardingTutorialActivity::class.java,
            OnboardingTutorialActivity.createIntent(app.app, true)).setup().get()
        val pager = tutorial.findViewById<ViewPager2>(R.id.onboarding_tutorial_viewpager)!!
        val button = tutorial.findViewById<Button>(R.id.onboarding_tutorial_confirm)!!
        // ViewPager2 holds its pages in an inner RecyclerView that is its first child, so the
        // title is read from the view holder at `currentItem`; this throws if that page is not
        // bound.
        fun pageTitle() = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView)
            .findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById<TextView>(R.id.onboarding_tutorial_title)!!.text.toString()

        val titles = listOf(R.string.tutorial_page_1_title, R.string.tutorial_page_2_title, R.string.tutorial_page_3_title, R.string.tutorial_page_4_title)
            .map(tutorial::getString)
        Screens.settle()
        Screens.shot(tutorial, "tutorial_first_page")
        // Each page but the last shows Next and moves the pager on by one. With four titles, pages
        // 0 to 2 are checked here and the pager ends on index 3.
        titles.dropLast(1).forEachIndexed { page, title ->
            assertEquals(title, pageTitle())
            assertEquals(tutorial.getString(R.string.tutorial_button_next_title), button.text.toString())
            Screens.tap(tutorial, button)
            assertEquals(page + 1, pager.currentItem)
        }
        assertEquals(titles.last(), pageTitle())
        assertEquals(tutorial.getString(R.string.tutorial_button_finish_title), button.text.toString())
        Screens.settle()
        Screens.shot(tutorial, "tutorial_last_page")

        // The stand-in knows no family of Ann's: Finish goes on to the family step.
        Screens.tap(tutorial, button)
        // Finish decides the next screen asynchronously, so the wait is on the tutorial finishing.
        app.await("the family step") { tutorial.isFinishing }
        val familyStep = shadowOf(tutorial).nextStartedActivity
        assertEquals(SignUpJoinFamilyActivity::class.java.name, familyStep.component!!.className)

        val signUp = Robolectric.buildActivity(SignUpJoinFamilyActivity::class.java, familyStep).setup().get()
        Screens.settle()
        Screens.shot(signUp, "sign_up_join_family")
        // The last sign-up step offers no way back.
        assertFalse(signUp.findViewById<Toolbar>(R.id.toolbar)!!.children.any { it is ImageButton && it.isShown })
        // Each card tap only queues a started intent, and `nextStartedActivity` takes them in
        // order, so the invite check has to come before the join one.
        Screens.tap(signUp, signUp.findViewById<View>(R.id.sign_up_join_family_create_new)!!)
        assertEquals(InviteFamilyMemberActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
        Screens.tap(signUp, signUp.findViewById<View>(R.id.sign_up_join_family_join)!!)
        val joinScreen = shadowOf(signUp).nextStartedActivity
        assertEquals(JoinFamilyActivity::class.java.name, joinScreen.component!!.className)
        val join = Robolectric.buildActivity(JoinFamilyActivity::class.java, joinScreen).setup().get()

        // The mailed code joins Bob's family, and the app goes on from its start, as the invite's Skip does.
        join.findViewById<EditText>(R.id.join_family_code)!!.setText(code)
        Screens.tap(join, join.findViewById<View>(R.id.join_family_submit)!!)
        app.await("the app's start") { join.isFinishing }
        val start = shadowOf(join).nextStartedActivity
        // Joining restarts the app from the splash rather than opening the next screen itself.
        assertEquals(SplashActivity::class.java.name, start.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, start).setup().get()
        // The splash routes after its own asynchronous work, so this peeks until it has started
        // something; Ann, now in a family, is sent to onboarding complete.
        app.await("the splash's route") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(OnboardingCompleteActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
