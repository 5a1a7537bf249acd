/*
 * A password entry field built from a text input layout and its editor, with an optional hint read
 * from the layout attributes. The text, error and listener members forward to that inner layout
 * and editor. Saving bundles the current text with the parent's state; restoring unpacks the
 * bundle, puts the text back and hands only the parent's part to the superclass.
 */
package com.pelrano.sensorsafe.ui.common.form

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.extensions.getBundleParcelable
import app.extensions.getRequiredString
import app.ui.binding.ViewPasswordInputBinding

open class PasswordInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPasswordInputBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewPasswordInputBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.input.setSingleLine()

        attrs?.let {
            val a = with(context.theme) {
                obtainStyledAttributes(attrs, com.pelrano.sensorsafe.R.styleable.TextInputField, 0, 0)
            }

            try {
                a.getString(0)?.let { binding.inputLayout.hint = it }
            } finally {
                a.recycle()
            }
        }

        // Combining the text class with the password variation makes the editor mask the typed
        // characters.
        binding.input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Anything other than a Bundle goes to the superclass unchanged; a Bundle yields the saved
        // text and the parent state stored under STATE_OF_SUPER.
        val revisedState: Parcelable? = state?.let {
            if (it is Bundle) {
                text = it.getRequiredString(TEXT)
                it.getBundleParcelable(STATE_OF_SUPER, Parcelable::class.java)
            } else {
                it
            }
        }
        super.onRestoreInstanceState(revisedState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The superclass state is nested under its own key so restore can give it back to the
        // parent untouched.
        return Bundle().also {
            it.putString(TEXT, text)
            it.putParcelable(STATE_OF_SUPER, super.onSaveInstanceState())
        }
    }

    var text: String
        get() = binding.input.text.toString()
        set(value) {
            binding.input.setText(value)
        }

    var error: String?
        get() = binding.inputLayout.error?.toString()
        set(value) {
            // Keeps the error area only while there is an error to show.
            binding.inputLayout.isErrorEnabled = value != null
            binding.inputLayout.error = value
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.inputLayout.isEnabled = enabled
        binding.input.isEnabled = enabled
    }

    /**
     * Same as addTextChangedListener; listeners sit on the inner editor, so they also fire for
     * changes made through the text setter and on restore.
     */
    fun addListener(watcher: TextWatcher) = addTextChangedListener(watcher)

    fun addTextChangedListener(watcher: TextWatcher) {
        binding.input.addTextChangedListener(watcher)
    }

    fun removeTextChangedListener(watcher: TextWatcher) {
        binding.input.removeTextChangedListener(watcher)
    }

    companion object {
        private const val STATE_OF_SUPER = "TextInputField.state.STATE_OF_SUPER"
        private const val TEXT = "TextInputField.state.TEXT"
    }
}
