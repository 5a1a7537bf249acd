/*
 * A TextInputField variant that fills in its parent's setupEditor hook with the email hint and the
 * text input type for email addresses.
 */
package com.pelrano.sensorsafe.ui.common.form

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.ralnetra.sensorsafe.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class EmailInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputField(context, attrs, defStyleAttr) {

    override fun setupEditor(textInputLayout: TextInputLayout, editText: TextInputEditText) {
        textInputLayout.hint = context.getString(R.string.email)
        // The email variation is a sub-type of the text class, so the two are combined rather than
        // set alone.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
}
