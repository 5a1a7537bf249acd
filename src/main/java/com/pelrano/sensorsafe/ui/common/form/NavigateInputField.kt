/*
 * A labelled field showing one line of text, with its label taken from the layout attributes at
 * construction. Writing text, directly or through setText, updates the displayed view, and
 * setEnabled passes the state on to the label and the text.
 */
package com.pelrano.sensorsafe.ui.common.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.NavigateInputFieldBinding

class NavigateInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: NavigateInputFieldBinding by lazy(LazyThreadSafetyMode.NONE) {
        NavigateInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        attrs?.let {
            val a = with(context.theme) {
                obtainStyledAttributes(attrs, com.pelrano.sensorsafe.R.styleable.DropDownInputField, 0, 0)
            }

            try {
                a.getString(1)?.let { binding.dropdownInputFieldLabel.text = it }
            } finally {
                a.recycle()
            }
        }
    }

    var text: String? = null
        /**
         * The JVM name keeps this generated setter from clashing with the explicit
         * setText(String?) below, which has the same signature.
         */
        @JvmName("assignText") set(value) {
            field = value
            binding.dropdownTextView.text = value
        }

    fun setText(value: String?) { text = value }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.dropdownInputFieldLabel.isEnabled = enabled
        binding.dropdownTextView.isEnabled = enabled
    }
}
