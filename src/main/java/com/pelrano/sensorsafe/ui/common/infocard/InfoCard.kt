package com.pelrano.sensorsafe.ui.common.infocard

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.isVisible
import app.ui.binding.InfoCardBinding
import app.extensions.getThemeInt
import com.ralnetra.sensorsafe.R
import com.google.android.material.card.MaterialCardView

class InfoCard(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val bindingLazy: Lazy<InfoCardBinding> =
        lazy(LazyThreadSafetyMode.NONE) {
            // Inflating with attachToParent true adds the layout as this FrameLayout's child. NONE
            // skips locking, which assumes the view is only touched from the thread that builds
            // it.
            InfoCardBinding.inflate(LayoutInflater.from(context), this, true)
        }

    /**
     * Applies the attributes given in XML, if any.
     */
    init {
        // This runs in declaration order, so bindingLazy has to stay above this block or it would
        // still be null when the attributes are applied. The click properties below are not
        // assigned yet at this point. That works because the listeners set here read them only
        // when a click happens.
        attrs?.let { initAttributes(it) }
    }

    /**
     * Defaults are no-ops, so a click before a handler is assigned does nothing.
     */
    var onCardClick: (card: InfoCard) -> Unit = {}
    @set:JvmName("assignOnMainButtonClick")
    var onMainButtonClick: (card: InfoCard) -> Unit = {}
    fun setOnMainButtonClick(listener: (card: InfoCard) -> Unit) { onMainButtonClick = listener }
    var onSupportingButtonClick: (card: InfoCard) -> Unit = {}

    /**
     * Hides the description view
     */
    private fun hideDescription() {
        binding.infoCardDescription.isVisible = false
    }

    /**
     * Hides the title and attaches the description to the top of the container
     */
    private fun hideTitle() {
        binding.infoCardTitle.isVisible = false

        // The description loses its link to the title and is pinned to the container top, so a
        // hidden title leaves no gap.
        ConstraintSet()
            .apply {
                clone(binding.contentContainer)
                clear(binding.infoCardDescription.id, TOP)
                connect(binding.infoCardDescription.id, TOP, PARENT_ID, TOP)
            }.applyTo(binding.contentContainer)
    }

    /**
     * Hides the main button
     */
    fun hideMainButton() {
        binding.infoCardMainButton.isVisible = false
    }

    /**
     * Hides the supporting button
     */
    fun hideSupportingButton() {
        binding.infoCardSupportingButton.isVisible = false
    }

    /**
     * Shows the card's description with the provided text.
     *
     * @param description The text to be displayed in the description view.
     */
    fun setDescription(description: String) {
        binding.infoCardDescription.text = description
        binding.infoCardDescription.isVisible = true

        // The card becomes clickable only once a description or title is set. When it is, clicks
        // go to onCardClick.
        binding.cardView.setOnClickListener { dispatchCardClick() }
    }

    /**
     * Shows the main button with the provided text and sets an onClickListener that dispatches
     * a click event to [onMainButtonClick].
     *
     * @param text the text to display on the main button
     */
    fun setMainButtonText(text: String) {
        binding.infoCardMainButton.text = text
        binding.infoCardMainButton.isVisible = true

        binding.infoCardMainButton.setOnClickListener { dispatchMainButtonClick() }
    }

    /**
     * Shows the supporting button with the provided text and sets an onClickListener that dispatches
     * a click event to [onSupportingButtonClick].
     *
     * @param text the text to display on the supporting button
     */
    fun setSupportingButtonText(text: String) {
        binding.infoCardSupportingButton.text = text
        binding.infoCardSupportingButton.isVisible = true

        binding.infoCardSupportingButton.setOnClickListener { dispatchSupportingButtonClick() }
    }

    /**
     * Shows the card's title with the provided text.
     *
     * @param title The title to be displayed in the title view.
     */
    fun setTitle(title: String) {
        binding.infoCardTitle.text = title
        binding.infoCardTitle.isVisible = true

        // This replaces any card listener set by setDescription. Both forward to onCardClick, so
        // the result is the same.
        binding.cardView.setOnClickListener { dispatchTitleClick() }

        // This undoes hideTitle's constraint by chaining the description below the title again,
        // with a d3 top margin.
        ConstraintSet()
            .apply {
                clone(binding.contentContainer)
                clear(binding.infoCardDescription.id, TOP)
                connect(binding.infoCardDescription.id, TOP, binding.infoCardTitle.id, BOTTOM)
                setMargin(
                    binding.infoCardDescription.id,
                    TOP,
                    resources.getDimension(R.dimen.d3).toInt(),
                )
            }.applyTo(binding.contentContainer)
    }

    /**
     * Sets the visibility of the arrow icon.
     *
     * @param isVisible Determines the visibility of the arrow icon.
     *  - true: Makes the arrow icon visible.
     *  - false: Hides the arrow icon.
     */
    fun setArrowVisible(isVisible: Boolean) {
        binding.infoCardArrow.isVisible = isVisible
    }

    /**
     * Sets the type of the card, applying the corresponding colors for elements like icon, title, and background.
     *
     * @param type The type of the card, represented by the [CardType] enum.
     */
    fun setType(type: CardType) {
        val colors = when (type) {
            CardType.INFO -> ContentColors(
                containerColor = R.attr.colorInfoContainer,
                contentColor = R.attr.colorOnInfoContainer,
                outlineColor = R.attr.colorInfo,
            )
            CardType.WARNING -> ContentColors(
                containerColor = R.attr.colorWarningContainer,
                contentColor = R.attr.colorOnWarningContainer,
                outlineColor = R.attr.colorWarning,
            )
            CardType.ERROR -> ContentColors(
                containerColor = R.attr.colorErrorContainer,
                contentColor = R.attr.colorOnErrorContainer,
                outlineColor = com.facebook.login.R.attr.colorError,
            )
            CardType.SUCCESS -> ContentColors(
                containerColor = R.attr.colorSuccessContainer,
                contentColor = R.attr.colorOnSuccessContainer,
                outlineColor = R.attr.colorSuccess,
            )
        }

        // Each value is a theme attribute, so it is resolved against the current theme at call
        // time.
        with(context) {
            binding.infoCardTitle.setTextColor(getThemeInt(colors.contentColor))
            binding.icon.imageTintList = ColorStateList.valueOf(getThemeInt(colors.contentColor))
            binding.cardView.setCardBackgroundColor(ColorStateList.valueOf(getThemeInt(colors.containerColor)))
            binding.cardView.setStrokeColor(ColorStateList.valueOf(getThemeInt(colors.outlineColor)))
        }
    }

    /**
     * Sets the icon image using a resource ID.
     *
     * @param icon The drawable resource ID for the icon.
     */
    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    /**
     * This has no backing field. Each access goes through the lazy, which inflates on first use.
     */
    private val binding: InfoCardBinding get() = bindingLazy.value

    private fun initAttributes(
        attrs: AttributeSet,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) {
        // defStyleAttr and defStyleRes default to 0, so only values from the XML tag itself are
        // read.
        context.theme
            .obtainStyledAttributes(
                attrs,
                com.pelrano.sensorsafe.R.styleable.InfoCard,
                defStyleAttr,
                defStyleRes
            )
            .apply {
                // The TypedArray is recycled right after use and must not be read after this.
                applyAttributes()
            }.recycle()
    }

    /**
     * The numeric indices are positions within R.styleable.InfoCard and must match the order of
     * its attributes. An absent string hides the matching view, so it doesn't keep layout
     * defaults.
     */
    private fun TypedArray.applyAttributes() {
        // Initialize title attribute
        getString(5)?.also { title ->
            setTitle(title)
        } ?: run {
            // hideTitle only runs when no title is given in XML. A later setTitle restores the
            // layout.
            hideTitle()
        }

        // Initialize description attribute
        getString(1)?.also { description ->
            setDescription(description)
        } ?: run {
            hideDescription()
        }

        // Initialize main button attribute
        getString(3)?.also { text ->
            setMainButtonText(text)
        } ?: run {
            hideMainButton()
        }

        // Initialize supporting button attribute
        getString(4)?.also { text ->
            setSupportingButtonText(text)
        } ?: run {
            hideSupportingButton()
        }

        // Initialize isArrowVisible attribute
        getBoolean(0, false).also { isArrowVisible ->
            setArrowVisible(isArrowVisible)
        }

        // Initialize icon attribute
        getResourceId(
            2,
            R.drawable.ic_info,
        ).also { iconResource ->
            setIcon(iconResource)
        }

        // Initialize card type attribute
        getInt(6, 1).also { cardTypeValue ->
            val cardType =
                when (cardTypeValue) {
                    // If the attribute is missing, the default of 1 gives INFO. Any value outside
                    // 1 to 4 throws while the view is inflating.
                    1 -> CardType.INFO
                    2 -> CardType.WARNING
                    3 -> CardType.ERROR
                    4 -> CardType.SUCCESS
                    else -> throw Error("Invalid value for cardType")
                }
            // Applying the colors last means the type overrides whatever color the layout set for
            // the title and icon.
            setType(cardType)
        }
    }

    private fun dispatchCardClick() = onCardClick(this)

    private fun dispatchMainButtonClick() = onMainButtonClick(this)

    private fun dispatchSupportingButtonClick() = onSupportingButtonClick(this)

    /**
     * A title click and a description click both reach the same onCardClick handler.
     */
    private fun dispatchTitleClick() = onCardClick(this)

    enum class CardType {
        INFO,
        WARNING,
        ERROR,
        SUCCESS,
    }

    /**
     * The values are theme attribute IDs, not colors, and getThemeInt resolves them.
     */
    private data class ContentColors(
        val containerColor: Int,
        val contentColor: Int,
        val outlineColor: Int,
    )
}
