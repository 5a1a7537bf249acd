/*
 * Draws a submit button with five looks: a grey disabled "continue" button, a blue "continue"
 * button, a blue busy spinner, a green check icon and a "login" text button. Callers drive it only
 * through fieldState. Its setter restyles the children and sets clickability from the enum. Every
 * style reads colors and strings through res, so the injection in init must run before the first
 * style call. The binding inflates the layout into this FrameLayout on first access.
 */
package com.pelrano.sensorsafe.ui.common.form

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.databinding.JoinFamilySubmitFormBinding
import app.extensions.hideView as hide
import app.extensions.showView as show
import resources.ResourceProvider
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class JoinFamilySubmitFormField @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    @Inject lateinit var res: ResourceProvider
    /**
     * The DISABLED initializer writes the backing field directly and skips the setter, so init
     * applies the disabled look itself and isClickable is not set here.
     */
    var fieldState = FieldState.DISABLED
        set(fieldState) {
            when (fieldState) {
                FieldState.DISABLED -> applyDisabledStyle()
                FieldState.WORKING -> applyWorkingStyle()
                FieldState.CONTINUE -> applyContinueStyle()
                FieldState.SUCCESS -> applySuccessStyle()
                FieldState.LOGIN -> applyLoginStyle()
                else -> Unit
            }
            // Clickability follows the state, so clicks are blocked while DISABLED or WORKING and
            // re-enabled for SUCCESS, LOGIN and CONTINUE.
            isClickable = fieldState.isClickable()
            // The field is stored last, so fieldState still returns the previous state while the
            // new style is being applied.
            field = fieldState
        }

    /**
     * Inflation attaches the layout to this view. NONE skips locking, so the binding is expected
     * to be touched only from the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        JoinFamilySubmitFormBinding.inflate(
                LayoutInflater.from(context),
                this,
                true)
    }

    init {
        // Injection must come first because res is lateinit and applyDisabledStyle reads it on the
        // next line.
        App.applicationComponent.inject(this)
        applyDisabledStyle()
    }

    private fun applyContinueStyle() {
        binding.viewSubmitFormTitle.apply {
            text = res.getString(R.string.continue_button)
            setTextColor(res.getColor(R.color.white))
        }
        binding.viewSubmitFormBackground.setBackgroundColor(res.getColor(R.color.dodger_blue))
        binding.viewSubmitFormLayout.background = res.getDrawable(R.color.dodger_blue)
        // Each style hides the other two of title, image and progress bar and then shows one of
        // them, so exactly one is visible after any change.
        listOf(binding.viewSubmitFormImage, binding.viewSubmitFormProgressBar).forEach { it.hide() }
        binding.viewSubmitFormTitle.show()
    }

    private fun applyDisabledStyle() {
        binding.viewSubmitFormTitle.apply {
            text = res.getString(R.string.continue_button)
            setTextColor(res.getColor(R.color.bluish_grey))
        }
        binding.viewSubmitFormBackground.setBackgroundColor(res.getColor(R.color.pale_grey))
        binding.viewSubmitFormLayout.background = res.getDrawable(R.color.white)
        listOf(binding.viewSubmitFormImage, binding.viewSubmitFormProgressBar).forEach { it.hide() }
        binding.viewSubmitFormTitle.show()
    }

    private fun applyLoginStyle() {
        binding.viewSubmitFormTitle.apply {
            text = res.getString(R.string.login)
            setTextColor(res.getColor(R.color.dodger_blue))
        }
        binding.viewSubmitFormBackground.setBackgroundColor(res.getColor(R.color.pale_grey))
        binding.viewSubmitFormLayout.background = res.getDrawable(R.color.white)
        listOf(binding.viewSubmitFormImage, binding.viewSubmitFormProgressBar).forEach { it.hide() }
        binding.viewSubmitFormTitle.show()
    }

    private fun applySuccessStyle() {
        // Success shows only the check image, tinted white through SRC_IN so it appears white over
        // the green background.
        binding.viewSubmitFormBackground.setBackgroundColor(res.getColor(R.color.confirm_green))
        binding.viewSubmitFormLayout.background = res.getDrawable(R.color.confirm_green)
        binding.viewSubmitFormImage.apply {
            setImageResource(R.drawable.ic_confirm)
            setColorFilter(res.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
        }
        listOf(binding.viewSubmitFormTitle, binding.viewSubmitFormProgressBar).forEach { it.hide() }
        binding.viewSubmitFormImage.show()
    }

    /**
     * The title text is left unchanged here. Going back to CONTINUE, DISABLED or LOGIN sets it
     * again.
     */
    private fun applyWorkingStyle() {
        binding.viewSubmitFormBackground.setBackgroundColor(res.getColor(R.color.dodger_blue))
        binding.viewSubmitFormLayout.background = res.getDrawable(R.color.dodger_blue)
        listOf(binding.viewSubmitFormImage, binding.viewSubmitFormTitle).forEach { it.hide() }
        binding.viewSubmitFormProgressBar.show()
    }

    /**
     * Each state carries its own clickable flag, and the fieldState setter copies that flag to the
     * view.
     */
    enum class FieldState(private val clickable: Boolean) {
        DISABLED(false),
        WORKING(false),
        SUCCESS(true),
        LOGIN(true),
        CONTINUE(true);

        fun isClickable() = clickable
    }
}
