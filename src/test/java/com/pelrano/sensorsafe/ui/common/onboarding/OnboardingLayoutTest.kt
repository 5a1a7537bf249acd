/*
 * Checks on a themed AppCompatActivity that OnboardingLayout switches to a new Lottie animation
 * after an earlier one was stopped half-way. The test waits for the first composition, moves
 * progress to 0.5 and stops. It then asks for a different file and checks that the composition
 * object changed.
 */
package com.pelrano.sensorsafe.ui.common.onboarding

import androidx.appcompat.app.AppCompatActivity
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.LottieAssets
import testsupport.awaitOnMainLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingLayoutTest {

    /** An animation stopped part-way resumes only when the same one is asked for again. */
    @Test fun aNewAnimationIsPlayedAfterAnEarlierOneWasStoppedPartWay() {
        LottieAssets.preload()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_Main) }.setup().get()
        val layout = OnboardingLayout(screen, null)
        screen.setContentView(layout)

        layout.playAnimation("obd_discovery_animation.json")
        awaitOnMainLooper("the first animation") { layout.lottieView.composition != null }
        val first = layout.lottieView.composition
        layout.lottieView.progress = 0.5f
        layout.stopAnimation()
        layout.playAnimation("buckle_clip_animation.json")
        // The first composition is still set when this runs, so the wait may pass at once; the
        // assertNotSame below is what shows the switch.
        awaitOnMainLooper("an animation") { layout.lottieView.composition != null }

        assertNotSame(first, layout.lottieView.composition)
    }
}
