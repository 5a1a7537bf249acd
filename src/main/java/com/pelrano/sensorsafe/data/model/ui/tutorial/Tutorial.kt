/*
 * Defines the four onboarding tutorial pages, each pairing a title string, a description string
 * and an image drawable, in the same order as the page 1 to 4 resources.
 */
package com.pelrano.sensorsafe.data.model.ui.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralnetra.sensorsafe.R

/**
 * All three values are Android resource ids, so callers must resolve them through Resources before
 * showing them.
 */
enum class Tutorial(@StringRes val title: Int, @StringRes val description: Int, @DrawableRes val image: Int) {
    CLIP_STATES(
        R.string.tutorial_page_1_title,
        R.string.tutorial_page_1_description,
        R.drawable.frame_onboarding_tutorial_clip_states
    ),
    CHILD_ALONE(
        R.string.tutorial_page_2_title,
        R.string.tutorial_page_2_description,
        R.drawable.frame_onboarding_tutorial_child_alone
    ),
    FAMILY(
        R.string.tutorial_page_3_title,
        R.string.tutorial_page_3_description,
        R.drawable.frame_onboarding_tutorial_family
    ),
    NOTIFICATIONS(
        R.string.tutorial_page_4_title,
        R.string.tutorial_page_4_description,
        R.drawable.frame_onboarding_tutorial_notifications
    )

}
