/*
 * Builds an onboarding screen shell around an inflated layout that becomes the first child.
 * Children declared in XML are moved into its content holder. The top area shows either a Lottie
 * animation or a static image, since each show path hides the other. An optional image resource is
 * read from the OnboardingScreen attributes at construction, and a layout listener then sizes the
 * image holder to the space left above the content.
 */
package com.pelrano.sensorsafe.ui.common.onboarding

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.children
import app.ui.binding.OnboardingLayoutBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelrano.sensorsafe.R
import com.pelrano.sensorsafe.ui.common.toolbar.BrandedToolbar
import com.pelrano.sensorsafe.ui.components.StatefulButton
import app.extensions.hideView
import app.extensions.showView

class OnboardingLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    /**
     * Inflated with attachToRoot in a property initializer, which runs before init and before any
     * XML children are added, so the binding root is child 0.
     */
    private val binding = OnboardingLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val lottieViewLazy by lazy { binding.lottieAnimationView }
    private val statefulButtonLazy by lazy { binding.statefulButton }
    private val brandedToolbarLazy by lazy { binding.brandedToolbar }
    private val imageHolderLazy by lazy { binding.imageHolder }
    private var animationName: String? = null

    init {
        orientation = VERTICAL
        attributeSet?.let {
            // Skipped when no attribute set is given, which also leaves the image holder without
            // its resize listener.
            applyStyledAttributes(attributeSet, 0, 0)
        }
    }

    val lottieView: LottieAnimationView get() = lottieViewLazy
    val statefulButton: StatefulButton get() = statefulButtonLazy
    val brandedToolbar: BrandedToolbar get() = brandedToolbarLazy
    val imageHolder: FrameLayout get() = imageHolderLazy

    fun setClickListeners(
        onActiveClick: () -> Unit = {},
        onSuccessClick: () -> Unit = {}
    ) {
        statefulButton.onActiveClickListener = onActiveClick
        statefulButton.onSuccessClickListener = onSuccessClick
    }

    /**
     * repeatCount is applied only when an animation is loaded, not on resume; the default loops
     * forever.
     */
    fun playAnimation(animationName: String, repeatCount: Int = LottieDrawable.INFINITE) {
        binding.image.hideView()

        lottieView.showView()

        // An idle animation that is unstarted or named anew is loaded; a paused one of the same
        // name with progress resumes instead, and a running one is left alone.
        if (!lottieView.isAnimating && (lottieView.progress == 0f || animationName != this.animationName)) {
            this.animationName = animationName
            lottieView.setAnimation(animationName)
            lottieView.repeatCount = repeatCount
            lottieView.playAnimation()
        } else if (!lottieView.isAnimating && lottieView.progress > 0f) {
            lottieView.resumeAnimation()
        }
    }

    fun showAnimationView() {
        binding.image.hideView()
        lottieView.showView()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val contentHolder = binding.contentHolder

        // Move every child declared in XML (after the inflated root) into the content holder
        children.toList().drop(1).forEach {
            // A view can have only one parent, so it is removed first; its original layout params
            // go to the content holder unchanged.
            removeView(it)
            contentHolder.addView(it, it.getLayoutParams())
        }

        contentHolder.requestLayout()
    }

    fun setImageRes(@DrawableRes imageResId: Int) {
        // Cancelling first keeps a hidden animation from running behind the image.
        stopAnimation()

        lottieView.hideView()

        binding.image.showView()

        binding.image.setImageResource(imageResId)
    }

    fun setImageScaleType(scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE) {
        binding.image.scaleType = scaleType
        // Both views get the same scale type, so switching between animation and image keeps the
        // same fit.
        lottieView.scaleType = scaleType
    }

    fun hideContactSupport() {
        binding.contactSupport.hideView()
    }

    fun showContactSupport() {
        binding.contactSupport.showView()
    }

    fun stopAnimation() {
        if (lottieView.isAnimating) {
            lottieView.cancelAnimation()
        }
    }

    fun setSupportCountry(countryCode: String) {
        binding.contactSupport.setCountryCode(countryCode)
    }

    private fun applyStyledAttributes(attributeSet: AttributeSet, defStyle: Int, defStyleRes: Int) {
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.OnboardingScreen, defStyle, defStyleRes)

        applyResourceAttr(typedArray)

        typedArray.recycle()

        binding.contentHolder.addOnLayoutChangeListener { _, left, top, right, bottom, lastLeft, lastTop, lastRight, lastBottom ->

            val newBounds = Rect(left, top, right, bottom)
            val lastBounds = Rect(lastLeft, lastTop, lastRight, lastBottom)

            val contentHolderHeight = newBounds.height()

            // Only size changes matter; a pure move of the content holder is ignored.
            if (newBounds.width() != lastBounds.width() || newBounds.height() != lastBounds.height()) {
                // Space above the content in pixels. For example, a 1600 px scroll view with 1300
                // px of content leaves 300 px, which is 150 dp at density 2.0, so the image holder
                // is kept.
                val topHolderHeight = binding.scrollView.height - contentHolderHeight

                // Hide the image when less than 100dp remain above the content
                if (topHolderHeight / context.resources.displayMetrics.density < 100f) {

                    // For example, 150 px free at density 2.0 is 75 dp, which is below the cutoff.
                    binding.imageHolder.hideView()
                } else {

                    // The scroll view's top margin is subtracted so the holder fills only the
                    // visible space. With 300 px free and a 40 px margin, the holder gets 260 px.
                    // Params that are not margin params count as 0.
                    val lp: MarginLayoutParams? =
                        binding.scrollView.layoutParams as? MarginLayoutParams
                    val topMargin = lp?.topMargin ?: 0

                    val layoutParams =
                        LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            topHolderHeight - topMargin
                        )
                    binding.imageHolder.layoutParams = layoutParams
                    binding.imageHolder.showView()
                    binding.imageHolder.requestLayout()
                }
            }

        }
    }

    private fun applyResourceAttr(typedArray: TypedArray) {
        // Index 0 is the first OnboardingScreen attribute, and -1 marks it absent, so then no
        // image is set and setImageRes is never called.
        typedArray.getResourceId(0, -1).takeIf { it != -1 }?.let {
            setImageRes(it)
        }
    }

    companion object
}
