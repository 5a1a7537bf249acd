/*
 * Builds a text field with a title label above an edit box. Values for the label and box can come
 * from XML attributes or from the public properties. Each property setter stores its value and
 * pushes it to the matching child view at once. text reads the box's current content live.
 * Watchers are passed straight through to the edit box.
 */
package com.pelrano.sensorsafe.ui.common.form

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.pelrano.sensorsafe.R
import com.pelrano.sensorsafe.databinding.TitledTextInputBinding

class TitledTextInputField @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TitledTextInputBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var title: String? = null
        set(title) {
            field = title
            binding.viewTitledTextInputTitle.text = title
        }

    var textBackground: Int = 0
        set(@ColorInt background) {
            field = background
            binding.viewTitledTextInputText.setBackgroundColor(background)
        }

    var hint: String? = null
        set(hint) {
            field = hint
            binding.viewTitledTextInputText.hint = hint
        }

    /**
     * Converted to a String on each read, so it always reflects the latest typing.
     */
    val text: String
        get() = binding.viewTitledTextInputText.text.toString()

    init {
        attrs?.let {
            // The one-element array makes index 0 mean android:text. getString returns null when
            // the attribute is absent.
            val a = context.obtainStyledAttributes(
                    it, setOf(android.R.attr.text).toIntArray())
            setText(a.getString(0))
            a.recycle()

            // Indices 0, 1 and 2 below are positions in the TitledTextInputField styleable array.
            // Reordering that array changes which attribute each line reads.
            val theme = context.theme.obtainStyledAttributes(
                    it, R.styleable.TitledTextInputField, 0, 0)
            try {
                title = theme.getString(2)
                // The title takes the title view's own current hint text color.
                binding.viewTitledTextInputTitle.setTextColor(binding.viewTitledTextInputTitle.currentHintTextColor)
                // If the attribute is unset, the default 0 is a fully transparent color.
                textBackground = theme.getColor(1, 0)
                hint = theme.getString(0)
            } finally {
                theme.recycle()
            }
        }
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        binding.viewTitledTextInputText.addTextChangedListener(textWatcher)
    }

    /**
     * The watcher is only removed if the same instance was added before.
     */
    fun removeTextWatcher(textWatcher: TextWatcher) {
        binding.viewTitledTextInputText.removeTextChangedListener(textWatcher)
    }

    fun setText(text: String?) {
        binding.viewTitledTextInputText.setText(text)
    }
}
