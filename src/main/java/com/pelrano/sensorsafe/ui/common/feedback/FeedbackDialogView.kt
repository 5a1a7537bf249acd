/*
 * Shows three tappable stars and a comment box for a rating from zero to three. Each star's
 * listener passes its number to setRating, which stores it, redraws every star from it and focuses
 * the comment box; callers read the result through getRating and getReviewMessage.
 */
package com.pelrano.sensorsafe.ui.common.feedback

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.FeedbackDialogBinding
import com.pelrano.sensorsafe.App
import com.ralnetra.sensorsafe.R

class FeedbackDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached on first access, which init triggers; the unsynchronised lazy assumes
     * use from the UI thread only.
     */
    private val binding: FeedbackDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
        FeedbackDialogBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var rating: Int = 0

    init {

        App.applicationComponent.injectFeedbackDialog(this)

        with(binding) {
            star1.setOnClickListener { onRatingOneClicked(it) }
            star2.setOnClickListener { onRatingTwoClicked(it) }
            star3.setOnClickListener { onRatingThreeClicked(it) }
        }
    }

    // Tapping the star that matches the current rating clears the rating.
    private fun setRating(newRating: Int) {
        // With rating 2, tapping star 2 gives 0 and tapping star 3 gives 3.
        rating = if (newRating == rating) 0 else newRating
        updateStarIcons()
        focusReviewMessage()
    }

    private fun updateStarIcons() {
        with(binding) {
            star1.setIconResource(getStarIcon(1))
            star2.setIconResource(getStarIcon(2))
            star3.setIconResource(getStarIcon(3))
        }
    }

    private fun onRatingOneClicked(view: View) {
        setRating(1)
    }

    private fun onRatingTwoClicked(view: View) {
        setRating(2)
    }

    private fun onRatingThreeClicked(view: View) {
        setRating(3)
    }

    /**
     * A star is filled when its number is at most the rating, so rating 2 fills stars 1 and 2 and
     * rating 0 fills none.
     */
    private fun getStarIcon(star: Int): Int = if (rating >= star) R.drawable.ic_star_filled else R.drawable.ic_star_unfilled
    private fun focusReviewMessage() {
        binding.feedbackRatingComment.requestFocus()
    }

    fun getRating() = rating
    fun getReviewMessage(): Editable? = binding.feedbackRatingComment.text
}
