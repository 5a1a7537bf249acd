/*
 * A collapsible card view. It inflates a card layout as its first child, and onFinishInflate then
 * moves every child declared in XML into the expanded container, which expand shows and collapse
 * hides. The expanded and active properties drive styling through their setters: expanded
 * recolours the title and chevron and rotates the chevron, while active marks the card selected
 * and hides the divider. Icon colours start from theme attributes and can be overridden by
 * DropDownCard attributes read in init.
 */
package com.pelrano.sensorsafe.ss3.ui.permissions

import android.content.Context
import android.graphics.Color
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.facebook.login.R
import com.pelrano.sensorsafe.R.styleable
import com.google.android.material.color.MaterialColors
import com.squareup.picasso.Picasso

import app.extensions.hideView
import app.extensions.requestLayoutRecursively
import app.extensions.showView
import app.extensions.simulateTapAtCenter
import app.ui.binding.ViewDropdownCardBinding

import kotlin.math.ceil

class DropDownBox(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding: ViewDropdownCardBinding
    private val picasso by lazy { Picasso.get() }
    private var collapsedIconColor: Int = 0
    private var expandedIconColor: Int = 0
    private var errorColor: Int = 0
    private var dividerEnabled: Boolean = true
    /**
     * Every assignment, including activate and deactivate, updates the card's selected state and
     * the divider.
     */
    var active: Boolean = false
        set(value) {
            field = value
            updateSelectedState(value)
        }
    /**
     * Every assignment restyles the title and chevron, even when the value does not change.
     */
    var expanded: Boolean = false
        set(value) {
            field = value
            updateExpandedState(value)
        }
    /**
     * This is evaluated while both colours are still 0, so it starts as 0. init assigns it again
     * after the theme colours are read.
     */
    private var titleTextColor: Int = if (expanded) expandedIconColor else collapsedIconColor

    init {
        // attachToRoot is true, so the card layout becomes child 0 of this LinearLayout, which
        // onFinishInflate relies on.
        binding = ViewDropdownCardBinding.inflate(LayoutInflater.from(context), this, true)

        // The given fallback colour is used when the theme does not resolve the attribute.
        collapsedIconColor = MaterialColors.getColor(
            context,
            com.ralnetra.sensorsafe.R.attr.colorOnBackground,
            Color.GRAY
        )
        expandedIconColor = MaterialColors.getColor(
            context,
            com.ralnetra.sensorsafe.R.attr.colorOnSurface,
            Color.BLACK
        )
        errorColor = MaterialColors.getColor(
            context,
            R.attr.colorError,
            Color.RED
        )
        dividerEnabled = true
        titleTextColor = if (expanded) expandedIconColor else collapsedIconColor

        // Styled attributes are read after the theme defaults, so values set in XML win, and any
        // unset attribute keeps the default passed to getColor.
        attrs?.let { readStyledAttributes(it) }

        // The self-assignment runs the setter, which applies the initial collapsed styling,
        // including the 180 degree chevron.
        expanded = expanded
    }

    private fun readStyledAttributes(attrs: AttributeSet, defStyle: Int = 0, defStyleRes: Int = 0) {
        context.theme.obtainStyledAttributes(
            attrs,
            styleable.DropDownCard,
            defStyle,
            defStyleRes
        ).apply {
            collapsedIconColor = getColor(
                styleable.DropDownCard_collapsedIconColor,
                collapsedIconColor
            )
            expandedIconColor = getColor(
                styleable.DropDownCard_expandedIconColor,
                expandedIconColor
            )
            errorColor = getInteger(styleable.DropDownCard_errorColor, errorColor)
            // Runs while active is still false, so the divider is visible whenever it is enabled.
            setDividerEnabled(getBoolean(styleable.DropDownCard_dividerEnabled, true))
        }.recycle()
    }

    private fun animateChevron(expanding: Boolean) {
        // The chevron animates to 0 degrees when expanded and to 180 degrees when collapsed.
        binding.dropdownCardArrow.animate().rotation(if (expanding) 0f else 180f)
        binding.dropdownCardArrow.setColorFilter(if (expanding) expandedIconColor else collapsedIconColor)
    }

    private fun updateExpandedState(expanding: Boolean) {
        // The title colour does not depend on the expanded state; it always uses titleTextColor.
        binding.dropdownCardTitle.setTextColor(titleTextColor)
        binding.dropdownCardArrow.setColorFilter(if (expanding) expandedIconColor else collapsedIconColor)
        animateChevron(expanding)
    }

    private fun updateSelectedState(active: Boolean) {
        binding.dropdownCard.isSelected = active
        updateDividerVisibility()
    }

    private fun updateDividerVisibility() {
        // For example, with the divider enabled and active set to true, the divider is GONE; it
        // shows only when it is enabled and the box is not active.
        binding.itemDivider.visibility = if (dividerEnabled && !active) View.VISIBLE else View.GONE
    }

    fun setItemIconResource(resourceId: Int) {
        binding.dropdownCardIcon.setImageResource(resourceId)
    }

    fun setItemTitle(title: String) {
        binding.dropdownCardTitle.text = title
    }

    fun setItemTitleRes(res: Int) {
        binding.dropdownCardTitle.text = context.getString(res)
    }

    private fun setItemTitleTextColor(color: Int) {
        binding.dropdownCardTitle.setTextColor(color)
    }

    /**
     * padding is a dimension resource id, not a pixel count. A dimension of 12.25px, for example,
     * becomes 13.
     */
    fun setBottomPadding(padding: Int) {
        // getDimension already returns pixels, rounded up here.
        var pxToDp = ceil(resources.getDimension(padding))
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingEnd,
            pxToDp.toInt()
        )
    }


    /**
     * Hides the content at once, without the bounds transition that expand uses.
     */
    fun collapse() {
        expanded = false
        binding.dropdownCardExpandedContainer.hideView()
    }

    fun expand() {
        // True only when expand is called on a box that is already expanded, and only in that case
        // is a tap simulated on the card.
        val needsRefresh = expanded
        expanded = true

        val transition = ChangeBounds().apply {
            duration = 250
            addTarget(binding.root)
        }
        // This must start before showView so the size change from revealing the container is
        // animated over 250 ms.
        TransitionManager.beginDelayedTransition(binding.root, transition)

        binding.dropdownCardExpandedContainer.showView()
        if (needsRefresh) {
            binding.dropdownCard.simulateTapAtCenter()
        }
        binding.root.requestLayoutRecursively()
    }

    fun hideIcon() {
        binding.dropdownCardIcon.visibility = View.GONE
    }

    fun hideTitle() {
        binding.dropdownCardTitle.visibility = View.GONE
    }

    fun showIcon() {
        binding.dropdownCardIcon.visibility = View.VISIBLE
    }

    fun showTitle() {
        binding.dropdownCardTitle.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        // Cancels any pending Picasso load into the icon before the view leaves the window.
        picasso.cancelRequest(binding.dropdownCardIcon)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children are taken from index 1 each time, so the loop stops with only the card layout
        // at index 0 left.
        binding.dropdownCardExpandedContainer.run {
            // Move the children declared in XML into the expanded container;
            // the first child is the inflated card layout itself
            while (this@DropDownBox.childCount > 1) {
                val child = this@DropDownBox.getChildAt(1)
                // The child must be removed first, because a view with a parent cannot be added to
                // another view group.
                this@DropDownBox.removeView(child)
                // Each move inserts at the end, so XML children keep their declared order.
                addView(child, child.layoutParams)
            }
            // Ensure the layout is recalculated after adding all children
            requestLayout()
        }
    }

    fun activate() {
        active = true
    }

    fun deactivate() {
        active = false
    }

    fun setOnItemClickedListener(onClick: (DropDownBox) -> Unit) {
        // The listener receives this box, so one handler can serve several boxes.
        binding.dropdownCard.setOnClickListener { onClick(this) }
    }

    fun setDividerEnabled(enabled: Boolean) {
        dividerEnabled = enabled
        updateDividerVisibility()
    }

    fun getTitleTextColor(): Int = titleTextColor

    /**
     * The colour is stored as well as applied, so later expand and collapse calls, which reapply
     * titleTextColor, keep it.
     */
    fun setTitleTextColor(color: Int) {
        titleTextColor = color
        setItemTitleTextColor(color)
    }
}
