package com.pelrano.sensorsafe.ui.onboarding.tutorial

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.pelrano.sensorsafe.ui.family.invite.InviteFamilyMemberActivity
import com.pelrano.sensorsafe.ui.joinfamily.JoinFamilyActivity
import com.pelrano.sensorsafe.ui.signup.joinfamily.SignUpJoinFamilyActivity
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
 * then the sign-up family step, whose cards lead to joining a family or inviting its first member.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTutorialScreenTest {
    private val app = StandInApp()

    @After fun stop() = app.close()

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nextWalksThePagesFinishLeadsToTheFamilyStepWhoseCardsJoinOrStartAFamily() {
        app.signUp("ann@example.com")
        val tutorial = Robolectric.buildActivity(OnboardingTutorialActivity::class.java,
            OnboardingTutorialActivity.createIntent(app.app, true)).setup().get()
        val pager = tutorial.findViewById<ViewPager2>(R.id.onboarding_tutorial_viewpager)!!
        val button = tutorial.findViewById<Button>(R.id.onboarding_tutorial_confirm)!!
        fun pageTitle() = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView)
            .findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById<TextView>(R.id.onboarding_tutorial_title)!!.text.toString()

        val titles = listOf(R.string.tutorial_page_1_title, R.string.tutorial_page_2_title, R.string.tutorial_page_3_title, R.string.tutorial_page_4_title)
            .map(tutorial::getString)
        Screens.settle()
        Screens.shot(tutorial, "tutorial_first_page")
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
        app.await("the family step") { tutorial.isFinishing }
        val familyStep = shadowOf(tutorial).nextStartedActivity
        assertEquals(SignUpJoinFamilyActivity::class.java.name, familyStep.component!!.className)

        val signUp = Robolectric.buildActivity(SignUpJoinFamilyActivity::class.java, familyStep).setup().get()
        Screens.settle()
        Screens.shot(signUp, "sign_up_join_family")
        // The last sign-up step offers no way back.
        assertFalse(signUp.findViewById<Toolbar>(R.id.toolbar)!!.children.any { it is ImageButton && it.isShown })
        Screens.tap(signUp, signUp.findViewById<View>(R.id.sign_up_join_family_join)!!)
        assertEquals(JoinFamilyActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
        Screens.tap(signUp, signUp.findViewById<View>(R.id.sign_up_join_family_create_new)!!)
        assertEquals(InviteFamilyMemberActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
    }
}
