/*
 * A frame-layout button that inflates its own layout and restyles itself for one of four ModeFlags
 * states, using colors taken from theme attributes. Assigning fieldState recolors the label,
 * divider and background, sets clickability from the state's isEnabled, and shows the icon, label
 * or progress according to isLocked and isVisible. Clicks pass through handleClick, which calls
 * onSuccessClickListener in the Full state and onSubmitClickListener in any other enabled state.
 * The hint comes from the XML attribute or a string resource, and it reaches the label only when
 * the Disabled or Restricted state is applied.
 */
package com.pelrano.sensorsafe.ui.common.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.extensions.getThemeBoolean
import app.extensions.getThemeInt
import app.extensions.setVisible
import app.text2.ModeFlags
import app.ui.binding.ViewSubmitFormFieldBinding
import com.pelrano.sensorsafe.R.styleable
import com.ralnetra.sensorsafe.R

class SubmitFormField(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The layout is inflated on first access, which happens during init when fieldState is first
     * assigned; NONE skips locking, so this must first be touched on a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewSubmitFormFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * The setter is renamed for the JVM because it would otherwise have the same signature as
     * setOnSubmitClickListener below.
     */
    @set:JvmName("assignOnSubmitClickListener")
    var onSubmitClickListener: (() -> Unit)? = null
    fun setOnSubmitClickListener(listener: () -> Unit) { onSubmitClickListener = listener }
    var onSuccessClickListener: (() -> Unit)? = null
    private var hint: String? = null

    /**
     * The initializer does not run the setter, so init assigns Disabled again to apply its
     * styling.
     */
    var fieldState: ModeFlags = ModeFlags.Disabled
        /**
         * The setter is renamed for the JVM to avoid clashing with setFieldState.
         */
        @JvmName("assignFieldState") set(value) {
            when {
                value == ModeFlags.Disabled -> {
                    val text = context.getThemeInt(R.attr.sff_text_color_disabled)
                    val bkg = context.getThemeInt(R.attr.sff_bkg_color_disabled)
                    binding.viewSubmitFormFieldDivider.setBackgroundColor(text)
                    binding.label.text = hint
                    binding.label.setTextColor(text)
                    setBackgroundColor(bkg)
                }
                // Partial and Full leave the label's text and color as the previous state left
                // them.
                value == ModeFlags.Partial -> {
                    val bkg = context.getThemeInt(R.attr.sff_bkg_color_working)
                    binding.viewSubmitFormFieldDivider.setBackgroundColor(bkg)
                    setBackgroundColor(bkg)
                }
                value == ModeFlags.Restricted -> {
                    val bkg = context.getThemeInt(R.attr.sff_bkg_color_continue)
                    val text = context.getThemeInt(R.attr.sff_text_color_enabled)
                    binding.label.setTextColor(text)
                    binding.label.text = hint
                    binding.viewSubmitFormFieldDivider.setBackgroundColor(bkg)
                    setBackgroundColor(bkg)
                }
                value == ModeFlags.Full -> {
                    val bkg = context.getThemeInt(R.attr.sff_bkg_color_success)
                    binding.viewSubmitFormFieldDivider.setBackgroundColor(bkg)
                    setBackgroundColor(bkg)
                }
            }
            isClickable = value.isEnabled
            // If the theme boolean is null, the divider keeps whatever visibility it had before.
            context.getThemeBoolean(R.attr.ssf_show_divider)?.also { showDivider ->
                binding.viewSubmitFormFieldDivider.setVisible(showDivider)
            }
            binding.icon.visibility = if (value.isLocked) View.VISIBLE else View.INVISIBLE
            // The label gives way to the progress or the icon: with isVisible true, the progress
            // shows and the label is hidden.
            binding.label.visibility = if (value.isVisible || value.isLocked) View.INVISIBLE else View.VISIBLE
            binding.progress.visibility = if (value.isVisible) View.VISIBLE else View.INVISIBLE
            // The field is stored last, so fieldState still returns the old state while the
            // branches above run.
            field = value
        }

    init {
        attrs?.also {
            // Index 0 is the first attribute in the SubmitFormField styleable, and the finally
            // block recycles the TypedArray even if reading it fails.
            val a = context.theme.obtainStyledAttributes(attrs, styleable.SubmitFormField, 0, 0)
            try {
                hint = a.getString(0)
            } finally {
                a.recycle()
            }
        }
        if (hint == null) {
            hint = context.getString(R.string.continue_button)
        }

        // setOnClickListener makes the view clickable, so it must run before the fieldState
        // assignment, which then applies the state's own clickability.
        setOnClickListener(this::handleClick)
        fieldState = ModeFlags.Disabled

    }

    fun setFieldState(state: ModeFlags) { fieldState = state }

    /**
     * This does not refresh the label; the new hint appears at the next Disabled or Restricted
     * assignment.
     */
    fun setHint(hint: String) {
        this.hint = hint
    }

    private fun handleClick(view: View) {
        if (fieldState.isEnabled) when (fieldState) {
            ModeFlags.Full -> onSuccessClickListener?.invoke()
            else -> onSubmitClickListener?.invoke()
        }
    }
}
