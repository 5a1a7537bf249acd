/*
 * A selectable field with a title, main text, optional subtext and an error hint. Construction
 * reads the text from the standard text attribute, and the title, error message, error colour and
 * text background from the field's own styleable. Showing an error takes two calls:
 * setError(String) only stores and sets the message, while setError(Boolean) colours the title and
 * hint and shows or hides the hint.
 */
package com.pelrano.sensorsafe.ui.common.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.extensions.hideView
import app.extensions.showView
import app.ui.binding.SelectInputFieldBinding
import com.ralnetra.sensorsafe.R

class SelectInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: SelectInputFieldBinding by lazy(LazyThreadSafetyMode.NONE) {
        SelectInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var hasError = false
    private var errorMessage: String? = null
    private var textBackgroundValue = 0
    /**
     * Public so callers can change it, but a new colour only takes effect on the next
     * setError(true).
     */
    var errorColor = ContextCompat.getColor(context, R.color.reddish_pink)

    init {
        attrs?.let {
            // Only index 0, the text attribute listed first in the set, is read from this array.
            val a = context.obtainStyledAttributes(
                attrs,
                setOf(android.R.attr.text, android.R.attr.textColor).toIntArray()
            )
            text = a.getString(0)
            a.recycle()

            val b = with(context.theme) {
                obtainStyledAttributes(attrs, com.pelrano.sensorsafe.R.styleable.SelectInputField, 0, 0)
            }

            try {
                title = b.getString(3)

                with(binding) {
                    // The title starts out in the hint colour until an error is shown.
                    selectTitle.setTextColor(selectTitle.currentHintTextColor)
                    // Sets the message only; the hint keeps the visibility the layout gives it
                    // until setError(true) or setError(false) is called.
                    setError(b.getString(1))
                    // Keeps the default colour when the attribute is not set.
                    errorColor = b.getColor(0, errorColor)
                    // With the attribute unset the background is 0, a fully transparent colour.
                    textBackground = b.getColor(2, 0)
                }

            } finally {
                b.recycle()
            }
        }
    }

    fun setError(error: String?) {
        errorMessage = error
        binding.errorHint.text = error
    }

    fun getError() = errorMessage

    fun setError(isError: Boolean) {
        hasError = isError

        if (isError) {
            binding.selectTitle.setTextColor(errorColor)
            binding.errorHint.setTextColor(errorColor)
            binding.errorHint.showView()
        } else {
            // Falls back to the title's hint colour, the same colour it starts with.
            binding.selectTitle.setTextColor(binding.selectTitle.currentHintTextColor)
            binding.errorHint.hideView()
        }
    }

    var text: String? = null
        @JvmName("assignText") set(value) {
            field = value
            binding.selectText.text = value
        }

    fun setText(value: String?) { text = value }

    var subtext: String? = null
        set(value) {
            field = value
            binding.selectSubtext.text = value
            // Shown only for a non-empty value; both null and "" hide it.
            if (value?.isNotEmpty() == true) {
                binding.selectSubtext.showView()
            } else {
                binding.selectSubtext.hideView()
            }
        }

    var title: String? = null
        set(value) {
            field = value
            binding.selectTitle.text = value
        }

    /**
     * Keeps the last colour in textBackgroundValue so the getter can return it without asking the
     * view.
     */
    var textBackground: Int
        get() = textBackgroundValue
        set(value) {
            textBackgroundValue = value
            binding.selectText.setBackgroundColor(textBackgroundValue)
        }
}
