/*
 * Extension that hooks a TextWatcher onto a form field to keep its required-field error in step
 * with its content.
 */
package com.pelrano.sensorsafe.tools.extension

import android.text.Editable
import android.text.TextWatcher
import com.pelrano.sensorsafe.ui.common.form.TextInputField
import com.ralnetra.sensorsafe.R

/**
 * Marks the field with the "required" error while its text is blank and clears the mark as soon as
 * text is entered. The check runs on each edit, so a field that was never touched stays unmarked.
 */
fun TextInputField.attachValidator() {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Whitespace-only text counts as blank; passing null clears the error.
            setError(if (s.isNullOrBlank()) context.getString(R.string.family_member_detail_field_required) else null)
        }
    })
}
