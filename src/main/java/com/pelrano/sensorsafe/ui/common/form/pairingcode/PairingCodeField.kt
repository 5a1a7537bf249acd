/*
 * An eight-box code entry view whose boxes come from a lazily inflated binding, each holding one
 * character. Typing or pasting into a box spreads the new characters over the boxes to its right.
 * Focus moves right after input and left on delete. Clipboard text, filtered to digits and capital
 * letters, feeds a paste button that fills all eight boxes at once. Injection and listener wiring
 * happen once from the constructor, so the app component must be able to supply res and
 * clipboardHelper before any listener runs.
 */
package com.pelrano.sensorsafe.ui.common.form.pairingcode

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import clipboard.ClipboardReader

import com.pelrano.sensorsafe.App
import com.ralnetra.sensorsafe.R

import app.ui.binding.PairingCodeBinding

import javax.inject.Inject

import resources.ResourceProvider

class PairingCodeField : FrameLayout {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // The one- and two-argument constructors delegate here, so every instance injects and
        // wires its listeners exactly once.
        onViewCreated()
    }

    /**
     * Called with the validity of the single box that just changed, not of the whole code: true
     * when that box is non-blank and all its characters are in allowedChars.
     */
    var onCodeChangedCallback: ((isValid: Boolean) -> Unit)? = null
    /**
     * Whichever value is set, the setter restyles every box and hides the paste button;
     * refreshAfterTextChange clears it once the code is shorter than eight characters.
     */
    var errorState: Boolean = false
        set(value) {
            field = value
            editTexts.forEach(::setEditTextBackground)

            binding.viewPairingCodePasteButton.visibility = View.GONE
        }

    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var clipboardHelper: ClipboardReader

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race between
     * threads.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, BindingInflater(this))

    private val editTexts = arrayListOf<PairingCodeEditText>()

    /**
     * The text a box held when it gained focus, kept only if non-empty. onTextEntered treats just
     * the characters after this prefix as new input.
     */
    private var lastEnteredText = ""

    private val allowedChars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    private fun onViewCreated() {
        App.applicationComponent.injectPairingCodeField(this)
        bindEditTexts()
        attachListeners()

        updatePasteButton()
        binding.viewPairingCodePasteButton.setOnClickListener(::onPasteClicked)
    }

    /**
     * Example: a box focused while holding "A" receives a paste and now reads "ABCD". The new part
     * is "BCD", so this box becomes "B" and the next two boxes get "C" and "D".
     */
    private fun onTextEntered(
        editable: Editable?,
        conditionEditText: EditText,
        conditionTextWatcher: TextWatcher
    ) {
        //remove listener to avoid setText from refilling the whole text box
        if (editable != null) {
            if (editable.isNotEmpty()) {
                // Without removing this box's watcher, the setText in distributeCode would
                // re-enter this method for the same box; watchers on the other boxes still fire.
                conditionEditText.removeTextChangedListener(conditionTextWatcher)

                val result =
                    conditionEditText.text
                        .subSequence(lastEnteredText.length, conditionEditText.text.length)
                distributeCode(conditionEditText, result)

                notifyCodeValidity(conditionEditText)
                conditionEditText.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                //re-attach listener
                conditionEditText.addTextChangedListener(conditionTextWatcher)
            }
        }
    }


    /**
     * Runs on both focus gain and loss, so the selected and unselected backgrounds track focus.
     */
    private fun onEditTextFocusChanged(editText: EditText) {
        if (editText.isFocused) {
            if (editText.text.isNotEmpty()) {
                lastEnteredText = editText.text.toString()
            }
        }
        setEditTextBackground(editText)
    }

    /**
     * Called from onTextChanged, so it runs before onTextEntered redistributes the text.
     */
    private fun refreshAfterTextChange(editText: EditText) {
        if (getInvitationCode().length < 8) {
            errorState = false
            updatePasteButton()
            editTexts.forEach {
                setEditTextBackground(it)
            }
        }

        notifyCodeValidity(editText)
        updatePasteButton()
    }

    /**
     * This order defines the code's character order and the indexes used by distributeCode and
     * setInvitationCode.
     */
    private fun bindEditTexts() {
        editTexts.addAll(
            listOf(
                binding.pairingCodeOne,
                binding.pairingCodeTwo,
                binding.pairingCodeThree,
                binding.pairingCodeFour,
                binding.pairingCodeFive,
                binding.pairingCodeSix,
                binding.pairingCodeSeven,
                binding.pairingCodeEight
            )
        )
    }

    private fun attachListeners() {
        editTexts.forEach {
            setOnFocusChangeListener(it)
            setAddTextChangedListener(it)
            setOnKeyListener(it)
        }
    }

    private fun setAddTextChangedListener(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                onTextEntered(editable, editText, this)
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                refreshAfterTextChange(editText)
            }
        })
    }

    private fun setOnFocusChangeListener(editText: EditText) {
        editText.setOnFocusChangeListener { _, _ ->
            onEditTextFocusChanged(editText)
        }
    }


    /**
     * Returning false leaves the key event unconsumed, so the box's default handling still runs
     * after focus moves left.
     */
    private fun setOnKeyListener(editText: EditText) {
        //this handles the backspace
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    editText.focusSearch(View.FOCUS_LEFT)?.requestFocus()
                }

            }
            false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun distributeCode(
        conditionEditText: EditText,
        result: CharSequence
    ) {
        // The focused field keeps only the first new character, so each box ends up holding at most
        // one after a multi-character input such as a keyboard paste.
        result.firstOrNull()?.let { conditionEditText.setText(it.toString()) }
        // Only allowed characters are spread out, and validCode[0] stands for the focused box. For
        // the result "B-C", validCode is "BC", so the next box gets "C" while the focused box
        // keeps "B".
        val validCode = result.filter { allowedChars.contains(it) }
        val indexOf = editTexts.indexOf(conditionEditText)
        // Characters beyond the last box are dropped; boxes without a matching character keep
        // their text.
        editTexts.drop(indexOf + 1).forEachIndexed { newIndex, content ->
            val appendedString = validCode.getOrNull(newIndex + 1)
            if (appendedString != null) {
                content.setText(appendedString.toString())
            }
        }
    }

    private fun notifyCodeValidity(editText: EditText) {
        val text = editText.text
        val isValid = text.isNotBlank() && text.all { allowedChars.contains(it) }
        onCodeChangedCallback?.invoke(isValid)
    }

    private fun setEditTextBackground(editText: EditText) {
        if (editText.isFocused) {
            if (errorState) {
                editText.setBackgroundResource(R.drawable.bg_pairing_code_entry_error_selected)
            } else {
                editText.setBackgroundResource(R.drawable.bg_pairing_code_entry_selected)
            }
        } else {
            if (errorState) {
                editText.setBackgroundResource(R.drawable.bg_pairing_code_entry_error_unselected)
            } else {
                editText.setBackgroundResource(R.drawable.bg_pairing_code_entry_unselected)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setInvitationCode(invitationCode: String) {
        // Inputs shorter than eight characters are ignored and longer ones are cut to their first
        // eight; focus then lands on the last box.
        if (invitationCode.length >= 8) {
            val code = invitationCode.substring(0, 8)

            for ((index, char) in code.withIndex()) {
                editTexts[index].setText(char.toString())
            }

            editTexts.last().requestFocus()
        }
    }

    /**
     * Empty boxes add nothing, so the result can be shorter than eight characters, with later
     * characters shifted left.
     */
    fun getInvitationCode(): String {
        val builder = StringBuilder()
        for (editText in editTexts) {
            builder.append(editText.text)
        }
        return builder.toString()
    }

    /**
     * The errorState assignment below restyles every box again, after the text has been cleared.
     */
    fun reset() {
        lastEnteredText = ""

        editTexts.forEach {
            setEditTextBackground(it)
            it.setText("")
        }

        errorState = false
        editTexts[0].requestFocus()
        setEditTextBackground(editTexts[0])

        updatePasteButton()
    }

    private fun onPasteClicked(view: View) {
        setInvitationCode(getFromPasteBin())
        updatePasteButton()
    }

    /**
     * Example: clipboard text "ab-12CD34EF9" filters to "12CD34EF9". That is at least eight
     * characters, so the button shows unless the boxes already hold "12CD34EF".
     */
    fun updatePasteButton() {
        val fromPasteBin = getFromPasteBin()
        binding.viewPairingCodePasteButton.visibility =
            if (fromPasteBin.length >= 8 && getInvitationCode() != fromPasteBin.substring(0, 8))
                View.VISIBLE
            else
                View.GONE
    }

    /**
     * Null clipboard text becomes the empty string, which keeps the paste button hidden and makes
     * a paste do nothing.
     */
    private fun getFromPasteBin(): String {
        return clipboardHelper
            .readClipboardText()
            ?.filter { allowedChars.contains(it) }
            ?.toString() ?: ""
    }

    /**
     * Implements the function type that lazy expects. Inflating with attachToRoot set to true adds
     * the layout's views as children of this field.
     */
    private class BindingInflater(
        private val root: ViewGroup
    ) : (() -> PairingCodeBinding) {

        override fun invoke(): PairingCodeBinding {
            val layoutInflater: LayoutInflater = LayoutInflater.from(root.context)
            return PairingCodeBinding.inflate(layoutInflater, root, true)
        }
    }

}
