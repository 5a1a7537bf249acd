/*
 * A FrameLayout that inflates a card layout into itself and fills the image, title, description
 * and checkmark from XML attributes. It then moves any child views declared inside it in XML into
 * the card's content holder. The checkmark follows selection: setSelected and
 * setCheckmarkVisibleOnSelected both end in updateCheckmark, so the checkmark reflects both values
 * after either one changes. Attributes are handled in init, before onFinishInflate, so the binding
 * root is already child 0 when the XML children are moved.
 */
package com.pelrano.sensorsafe.ui.common.selectable

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.extensions.hideView
import app.extensions.showView
import app.ui.binding.SelectableCardBinding
import com.pelrano.sensorsafe.R

class SelectableCard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var checkmarkVisible = false

    /**
     * Inflates and attaches the card layout on first access. When attributes are present this
     * happens in init, so the root sits at index 0 before any XML children are added.
     */
    private val binding: SelectableCardBinding by lazy(LazyThreadSafetyMode.NONE) {
        SelectableCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        attrs?.let { initAttributes(it) }
    }

    private fun applyCardImage(attr: TypedArray) {
        // A value of -1 means the image attribute is absent, and in that case the image view is
        // hidden rather than left empty.
        val tipImage = attr.getResourceId(1, -1)
        if (tipImage != -1) {
            setCardImageRes(tipImage)
        } else {
            binding.selectableCardImage.hideView()
        }
    }

    private fun applyCheckmarkAttrs(attr: TypedArray) {
        // Selection is set before the visibility flag, and the second call runs updateCheckmark
        // again, so the final checkmark state accounts for both values.
        isSelected = attr.getBoolean(2, false)
        setCheckmarkVisibleOnSelected(attr.getBoolean(4, false))
    }

    private fun applyDescriptionAttr(attr: TypedArray) {
        setCardDescriptionText(attr.getString(0))
    }

    private fun applyTitleAttr(attr: TypedArray) {
        setCardTitleText(attr.getString(3))
    }

    private fun updateCheckmark() {
        if (checkmarkVisible) {
            // INVISIBLE keeps the checkmark's space when the card is unselected, so the layout
            // does not shift on toggling. GONE below removes that space entirely when the
            // checkmark is disabled.
            binding.checkmark.run { visibility = if (!this@SelectableCard.isSelected) View.INVISIBLE else View.VISIBLE }
        } else binding.checkmark.run { visibility = GONE }
    }

    private fun initAttributes(set: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        val attr = context.theme
            .obtainStyledAttributes(set, R.styleable.SelectableCard, defStyleAttr, defStyleRes)

        applyCardImage(attr)
        applyTitleAttr(attr)
        applyDescriptionAttr(attr)
        applyCheckmarkAttrs(attr)

        // The array is recycled only after every apply step has read from it.
        attr.recycle()
    }

    fun hideBottomPart() {
        binding.selectableCardBottomPart.visibility = View.GONE
    }

    fun showBottomPart() {
        binding.selectableCardBottomPart.visibility = View.VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Move children declared in XML into the card's content holder.
        val parent = binding.selectableCardContentHolder
        // Index 0 is the inflated binding root, so only XML children beyond it are moved; taking
        // the first XML child each time keeps removal indices valid and preserves declared order.
        while (childCount > 1) {
            val child = getChildAt(1)
            removeView(child)
            parent.addView(child, child.layoutParams)
        }
        parent.requestLayout()
    }

    fun setCardDescriptionRes(@StringRes descriptionRes: Int) {
        binding.selectableCardDescription.showView()
        binding.selectableCardDescription.text = resources.getText(descriptionRes)
    }

    fun setCardDescriptionText(description: String?) {
        // Null, empty or whitespace-only text such as "  " hides the description, whereas
        // setCardDescriptionRes always shows it.
        if (description.isNullOrBlank()) {
            binding.selectableCardDescription.hideView()
        } else {
            binding.selectableCardDescription.showView()
            binding.selectableCardDescription.text = description
        }
    }

    fun setCardImageRes(@DrawableRes imageRes: Int) {
        binding.selectableCardImage.showView()
        binding.selectableCardImage.setImageResource(imageRes)
    }

    fun setCardOnClickListener(action: (SelectableCard) -> Unit) {
        binding.card.setOnClickListener { action(this) }
    }

    fun setCardTitleRes(@StringRes titleRes: Int) {
        binding.title.text = resources.getText(titleRes)
    }

    fun setCardTitleText(title: String?) {
        binding.title.text = title
    }

    fun setCheckmarkVisibleOnSelected(visible: Boolean) {
        checkmarkVisible = visible
        updateCheckmark()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // These are forwarded explicitly because changing the enabled state of the outer layout
        // does not change the enabled state of the views inside it.
        binding.run {
            card.isEnabled = enabled
            cardContentContainer.isEnabled = enabled
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateCheckmark()
    }
}
