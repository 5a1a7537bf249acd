/*
 * An edit text that moves the cursor back to the end of its text whenever the selection changes,
 * so typed characters always go after the existing code.
 */
package com.pelrano.sensorsafe.ui.common.form.pairingcode

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class PairingCodeEditText : TextInputEditText {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {

    }

    /**
     * A tap or drag that moves the cursor is undone by this call, and null text places the cursor
     * at 0.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // always keep the cursor at the end of the text
        setSelection(text?.length ?: 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)
}
