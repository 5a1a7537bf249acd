/*
 * A frame layout that wraps a Material TextInputLayout and TextInputEditText, exposing their text,
 * error, enabled flag and text watchers as its own API. init makes the editor single-line, applies
 * the hint from XML attribute 0, and then hands both widgets to setupEditor so subclasses can
 * configure them. Instance state is saved as a Bundle that holds the text and the parent's state
 * under two keys. Restoring unpacks that same Bundle before passing the inner state to the parent.
 */
package com.pelrano.sensorsafe.ui.common.form

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.extensions.getBundleParcelable
import app.extensions.getRequiredString
import app.ui.binding.TextInputFieldBinding
import com.pelrano.sensorsafe.R.styleable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

open class TextInputField(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val SUPER_STATE_KEY = "TextInputField.state.STATE_OF_SUPER"
        private const val TEXT_STATE_KEY = "TextInputField.state.TEXT"
    }
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The binding is first accessed on the first line of init, so the layout is inflated there.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TextInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.textInputEditText.setSingleLine()
        attrs?.also {
            val a = context.theme.obtainStyledAttributes(attrs, styleable.TextInputField, 0, 0)
            try {
                a.getString(0)?.also { hint ->
                    binding.textInputLayout.hint = hint
                }
            } finally {
                a.recycle()
            }

        }
        // This is called from the constructor, so an override runs before the subclass's own
        // property initializers.
        setupEditor(binding.textInputLayout, binding.textInputEditText)
    }

    var text: String
        get() = binding.textInputEditText.text.toString()
        /**
         * The setter is renamed for the JVM because setText(String?) below would otherwise have
         * the same signature.
         */
        @JvmName("assignText") set(value) {
            binding.textInputEditText.setText(value)
        }

    /**
     * A null value is stored as an empty string.
     */
    fun setText(value: String?) { text = value.orEmpty() }

    val error: String?
        get() {
            val error = binding.textInputLayout.error
            return error?.toString()
        }

    /**
     * FrameLayout does not pass the enabled flag down to its children, so both inner widgets are
     * set here explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.textInputLayout.isEnabled = enabled
        binding.textInputEditText.isEnabled = enabled
    }

    fun setError(s: String?) {
        binding.textInputLayout.isErrorEnabled = error != null
        binding.textInputLayout.error = s
    }

    /**
     * This is an alias that does the same thing as addTextChangedListener.
     */
    fun addListener(watcher: TextWatcher) = addTextChangedListener(watcher)

    fun addTextChangedListener(watcher: TextWatcher) {
        binding.textInputEditText.addTextChangedListener(watcher)
    }

    fun removeTextChangedListener(watcher: TextWatcher) {
        binding.textInputEditText.removeTextChangedListener(watcher)
    }


    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState: Parcelable? = state
        // Any state that is not a Bundle goes to the parent unchanged.
        if (superState is Bundle) {
            val bundle = superState

            // Setting the text here fires any TextWatchers that are already attached.
            text = bundle.getRequiredString(TEXT_STATE_KEY)

            superState = bundle.getBundleParcelable(SUPER_STATE_KEY, Parcelable::class.java)
        }

        super.onRestoreInstanceState(superState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putString(TEXT_STATE_KEY, text)
        // The parent's state is nested inside the Bundle so that onRestoreInstanceState can hand
        // it back.
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        return bundle
    }

    /**
     * This does nothing by default; subclasses override it to configure the wrapped widgets.
     */
    protected open fun setupEditor(textInputLayout: TextInputLayout, editText: TextInputEditText) {}
}
