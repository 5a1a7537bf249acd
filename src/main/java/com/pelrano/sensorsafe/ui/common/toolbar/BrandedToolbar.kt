package com.pelrano.sensorsafe.ui.common.toolbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.pelrano.sensorsafe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.ui.binding.BrandedToolbarBinding
import app.extensions.getThemeInt

/**
 * Toolbar with app logo.
 *
 * Supports custom title given either as a string resource or as a string attribute.
 * If neither are set, app logo is shown.
 * Supplying title is allowed once per toolbar instance, can't provide both the string resource and the string.
 */
class BrandedToolbar(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout(context, attrs) {

    private val binding = BrandedToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    val toolbar: MaterialToolbar by lazy { binding.toolbar }
    val appBar: AppBarLayout by lazy { binding.appBarLayout }

    init {
        attrs?.let { readAttributes(it) }
    }

    private fun readAttributes(
        attrs: AttributeSet,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) {
        val typesArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BrandedToolbar, defStyleAttr, defStyleRes
        )
        applyTitleAttributes(typesArray)
        // The TypedArray must be recycled after reading; attributes are applied before this, as
        // values cannot be read once it is recycled.
        typesArray.recycle()
    }

    private fun applyTitleAttributes(typesArray: TypedArray) {
        // Indexes into R.styleable.BrandedToolbar; they must match the declared attribute order
        // there.
        val titleResAttr = 1
        val titleTextAttr = 0
        // Title text wins when no title resource is set; a null or blank string leaves the toolbar
        // title empty and shows the brand logo.
        if (typesArray.getResourceId(titleResAttr, View.NO_ID) == View.NO_ID) {
            setTitleText(typesArray.getString(titleTextAttr))
        } else {
            val titleText = typesArray.getString(titleTextAttr)
            // A resource alongside non-blank text is rejected, so only one source of the title can
            // be given.
            if (titleText.isNullOrBlank()) {
                // OK, no title text given, take the title resource exclusively
                setTitleRes(typesArray.getResourceId(titleResAttr, View.NO_ID))
            } else {
                throw NotImplementedError(
                    "Multiple title text sources provided, " +
                        "please keep a single one"
                )
            }
        }
    }

    /** Disables toolbar navigation icon */
    fun clearNavigation() {
        binding.toolbar.apply {
            // Clearing the title does not bring back the brand logo, because only setTitleText
            // changes its visibility.
            title = ""
            navigationIcon = null
        }
    }

    /** Enables toolbar navigation icon */
    fun initialize() {
        binding.toolbar.apply {
            title = ""
            setNavigationIcon(com.ralnetra.sensorsafe.R.drawable.ic_back)
            setNavigationIconTint(this@BrandedToolbar.context.getThemeInt(com.ralnetra.sensorsafe.R.attr.colorOnPrimary))
        }
    }

    /** Send null to remove title */
    fun setTitleText(title: String?) {
        binding.toolbar.title = title ?: ""
        // Blank counts as no title: the logo is shown whenever the title text is null, empty or
        // whitespace.
        binding.toolbarBrand.visibility = if (title.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    /** Lays the overlay over the toolbar while the screen waits on work, so it takes no more taps. */
    fun showProgress() {
        binding.toolbarOverlay.visibility = View.VISIBLE
        binding.toolbarOverlay.isClickable = true
    }

    /** Shows under the title that a seat's clip is connected to this phone. */
    fun showReady() {
        binding.toolbar.subtitle = resources.getString(com.ralnetra.sensorsafe.R.string.connected)
    }

    /** Shows under the title that no seat's clip is connected to this phone. */
    fun showNotReady() {
        binding.toolbar.subtitle = resources.getString(com.ralnetra.sensorsafe.R.string.not_connected)
    }

    private fun setTitleRes(titleId: Int) = setTitleText(resources.getText(titleId).toString())
}
