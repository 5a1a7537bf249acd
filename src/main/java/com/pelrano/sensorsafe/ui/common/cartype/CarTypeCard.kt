/*
 * Compound card for choosing a car type: tapping the inner SelectableCard toggles this view's
 * selected state, and yes/no buttons record an answer. Both kinds of change are reported through
 * one listener that receives the selection and an answer. XML attributes can set the title,
 * description, question and image, and which button starts checked. The card's bottom part follows
 * the selection only when a non-empty question was given.
 */
package com.pelrano.sensorsafe.ui.common.cartype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.CarTypeCardBinding
import com.pelrano.sensorsafe.R
import com.pelrano.sensorsafe.ui.common.selectable.SelectableCard

class CarTypeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var answerChanged: ((isChecked: Boolean, answer: Boolean?) -> Unit)? = null
    private var currentAnswer: Boolean? = null
    /**
     * Set only from the XML question; it decides whether selection shows and hides the card's
     * bottom part.
     */
    private var hasHelperText = false

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Attaches the inflated layout to this view; its first use is in init, before attributes
        // are applied.
        CarTypeCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.card.setCardOnClickListener(::handleCardClick)

        if (attrs != null) applyAttributes(attrs, defStyleAttr, defStyleRes)

        binding.answerYes.setOnClickListener(::onYesClicked)

        binding.answerNo.setOnClickListener(::onNoClicked)
    }

    private fun onYesClicked(view: View?) {
        // The listener runs before currentAnswer changes, so reading answer inside it still gives
        // the old value.
        answerChanged?.invoke(isSelected, true)
        currentAnswer = true
    }

    private fun onNoClicked(view: View?) {
        answerChanged?.invoke(isSelected, false)
        currentAnswer = false
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CarTypeCard, defStyleAttr, defStyleRes)

        // Indices into R.styleable.CarTypeCard
        val titleText = typedArray.getString(4)
        val descriptionText = typedArray.getString(3)
        val questionText = typedArray.getString(2)
        // Zero means no image attribute was given, which is checked below.
        val cardImageRes = typedArray.getResourceId(1, 0)

        if (titleText != null) {
            binding.card.setCardTitleText(titleText)
        }

        if (descriptionText != null) {
            binding.card.setCardDescriptionText(descriptionText)
        }

        if (questionText != null) {
            binding.question.text = questionText
            hasHelperText = (questionText.isNotEmpty())
        }

        if (cardImageRes != 0) {
            binding.card.setCardImageRes(cardImageRes)
        }

        // Without an answer attribute, neither button is checked; the array is recycled on both
        // exits.
        if (!typedArray.hasValue(0)) {
            typedArray.recycle()
            return
        }

        val answer = typedArray.getBoolean(0, false)
        if (answer) {
            binding.answerYes.isChecked = true
        } else {
            binding.answerNo.isChecked = true
        }

        typedArray.recycle()
    }

    private fun toggleSelection() {
        // Selection is flipped first, so the report carries the new state: selecting reports the
        // stored answer, and deselecting reports null.
        isSelected = !isSelected

        answerChanged?.invoke(isSelected, answer)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.card.isEnabled = enabled
    }

    var answer: Boolean?
        get() = if (isSelected) currentAnswer else null
        set(value) {
            currentAnswer = value
            // Null clears both buttons; true checks yes and unchecks no, and false does the
            // reverse. The setter never calls answerChanged.
            if (value == null) {
                binding.answerYes.isChecked = false
                binding.answerNo.isChecked = false
            } else {
                binding.answerYes.isChecked = value
                binding.answerNo.isChecked = value.not()
            }
        }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.card.isSelected = selected
        // Cards without a question keep their bottom part as it is.
        if (hasHelperText) {
            if (selected) {
                binding.card.showBottomPart()
            } else {
                binding.card.hideBottomPart()
            }
        }
    }

    fun getOnSelectionChanged() : ((isChecked: Boolean, answer: Boolean?) -> Unit)? {
        return answerChanged
    }

    fun setOnSelectionChanged(listener: ((isChecked: Boolean, answer: Boolean?) -> Unit)?) {
        answerChanged = listener
    }

    private fun handleCardClick(card: SelectableCard) {
        // The clicked card is ignored; only this view's own selection changes.
        toggleSelection()
    }
}
