/*
 * Renders one seat's car status card. bind either switches the card to an offline look or fills in
 * the model names, a button card, the motion text and a temperature readout tinted by level. Three
 * tint colors start from theme attributes and can be replaced by XML attributes during
 * construction or by the public setters; each change is also passed to the thermometer view. Both
 * constructors inject the temperature formatter, and the picker callback is looked up only when
 * the card's button is clicked.
 */
package com.pelrano.sensorsafe.ui.common.carinfo

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import app.callback.CompletionListener
import app.devicestate.CarState
import app.devicestate.Temperature
import app.devicestate.TemperatureLevel
import app.extensions.getThemeInt
import app.temperature.TemperatureFormatter
import app.ui.binding.HomeCarInfoBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.R
import home2.SeatItem
import javax.inject.Inject

class HomeCarInfoLayout : LinearLayout {
    /**
     * The layout is inflated and attached to this view on first access. The lazy is not
     * synchronized. In the attribute constructor, readAttributes makes that first access through
     * the color setters.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        HomeCarInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    /**
     * Property initializers run before any constructor body, so these theme colors already exist
     * when readAttributes uses them as fallbacks.
     */
    private var optimalColor: ColorStateList =
        ColorStateList.valueOf(
            context.getThemeInt(com.facebook.login.R.attr.colorPrimary),
        )
    private var coldColor: ColorStateList =
        ColorStateList.valueOf(
            context.getThemeInt(R.attr.colorInfo),
        )
    private var hotColor: ColorStateList =
        ColorStateList.valueOf(
            context.getThemeInt(com.facebook.login.R.attr.colorError),
        )

    private var carDescriptionPickerCallback: CompletionListener? = null

    /**
     * Used only for the COMFORT reading. If bind reaches that branch before inject() has run,
     * reading this lateinit throws.
     */
    @Inject
    lateinit var temperatureUnitResolver: TemperatureFormatter

    constructor(context: Context) : super(context) {
        inject()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
        inject()
    }

    private fun readAttributes(
        attrs: AttributeSet,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) {
        // The default style attribute and resource are both 0, so only the XML and the theme
        // supply values. Any attribute left unset keeps the current color.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CarInfoCard,
            defStyleAttr,
            defStyleRes,
        )

        // CarInfoCard indices: 0 = cold, 1 = hot, 2 = optimal
        setOptimalColor(typedArray.getColor(2, optimalColor.defaultColor))
        setColdColor(typedArray.getColor(0, coldColor.defaultColor))
        setHotColor(typedArray.getColor(1, hotColor.defaultColor))

        typedArray.recycle()
    }

    private fun showModels(models: List<String>) {
        binding.carInfoModel.isVisible = true
        // Blank entries are dropped before counting. For example, ["Sedan", " ", "Van"] shows
        // "Sedan, Van", while an empty or all-blank list shows the generic car string.
        val filteredModels = models.filter { it.isNotBlank() }
        binding.carInfoModel.text = when (filteredModels.size) {
            0 -> context.getString(R.string.car)
            1 -> filteredModels.single()
            else -> filteredModels.joinToString(", ")
        }
    }

    private fun showMotion(carState: CarState?) {
        binding.carInfoMotionEffect.isVisible = carState == CarState.MOVING
        binding.carInfoMovementStatusText.isVisible = carState != null
        binding.carInfoMovementStatusText.setText(
            when (carState) {
                CarState.STOPPED -> R.string.car_stopped
                CarState.MOVING -> R.string.car_moving
                CarState.STARTED -> R.string.car_started
                else -> {
                    return
                }
            },
        )
    }

    private fun showMultipleCard(isConnected: Boolean) {
        // The listener is reattached on every bind and reads the field at click time, so a
        // callback set later still takes effect.
        binding.carInfoMultipleCardCard.setOnMainButtonClick { carDescriptionPickerCallback?.onComplete2() }
        binding.carInfoMultipleCardCard.isVisible = isConnected
    }

    /**
     * The outline color goes to the text, the icon and the thermometer numbers. The hidden views
     * are shown again by bind's connected branch when its data calls for them.
     */
    private fun showOffline() {
        val color = context.getThemeInt(R.attr.colorOutline)

        binding.carInfoMovementStatusText.isVisible = false
        binding.carInfoMultipleCardCard.isVisible = false
        binding.carInfoModel.isVisible = false

        binding.carInfoCarImage.setImageResource(R.drawable.ic_car_offline)

        binding.carInfoTemperature.setText(R.string.offline)
        binding.carInfoTemperature.setTextColor(color)
        binding.carInfoTemperatureIcon.setImageResource(R.drawable.ic_bluetooth_off)
        binding.carInfoTemperatureIcon.imageTintList = ColorStateList.valueOf(color)

        binding.carInfoThermometer.setTemperatureNumbersColor(color)
        binding.carInfoThermometer.setTemperature(null)
    }

    /**
     * Restores the number color and icon that showOffline changed before the level is applied.
     */
    private fun showTemperature(temperature: Temperature?) {
        binding.carInfoThermometer.setTemperatureNumbersColor(
            context.getThemeInt(R.attr.colorOnSurfaceVariant),
        )
        binding.carInfoTemperatureIcon.setImageResource(R.drawable.ic_car_temperature)
        binding.carInfoThermometer.setTemperature(temperature)

        // A null temperature lands in the null branch and shows "-" in the optimal color.
        when (temperature?.temperatureLevel) {
            null -> {
                binding.carInfoCarImage.setImageResource(R.drawable.ic_car_normal)
                binding.carInfoTemperatureIcon.imageTintList = optimalColor
                binding.carInfoTemperature.apply {
                    text = "-"
                    setTextColor(optimalColor)
                }
            }
            TemperatureLevel.COLD -> {
                binding.carInfoCarImage.setImageResource(R.drawable.ic_car_cold)
                binding.carInfoTemperatureIcon.imageTintList = coldColor
                binding.carInfoTemperature.apply {
                    setText(R.string.too_cold)
                    setTextColor(coldColor)
                }
            }
            TemperatureLevel.COMFORT -> {
                binding.carInfoCarImage.setImageResource(R.drawable.ic_car_normal)
                binding.carInfoTemperatureIcon.imageTintList = optimalColor
                binding.carInfoTemperature.apply {
                    text = temperatureUnitResolver.formatTemperature(temperature.temperatureCelsius)
                    setTextColor(optimalColor)
                }
            }
            TemperatureLevel.HOT -> {
                binding.carInfoCarImage.setImageResource(R.drawable.ic_car_hot)
                binding.carInfoTemperatureIcon.imageTintList = hotColor
                binding.carInfoTemperature.apply {
                    setText(R.string.too_hot)
                    setTextColor(hotColor)
                }
            }
        }
    }

    /**
     * The connected branch rewrites every view that showOffline changes, so one layout can switch
     * between seat kinds in either direction.
     */
    fun bind(seat: SeatItem) {
        when (seat) {
            is SeatItem.EmptySeat -> {
                showOffline()
            }
            is SeatItem.ConnectedSeat -> {
                showModels(seat.carDescription)
                showMultipleCard(seat.connected)
                showMotion(seat.carState)
                showTemperature(seat.calraZoState)
            }
        }
    }

    /**
     * Tints already on the text and icon are not refreshed. The new color reaches them only on the
     * next bind.
     */
    fun setColdColor(@ColorInt coldColor: Int) {
        this.coldColor = ColorStateList.valueOf(coldColor)
        binding.carInfoThermometer.setColdColor(coldColor)
    }

    fun setHotColor(@ColorInt hotColor: Int) {
        this.hotColor = ColorStateList.valueOf(hotColor)
        binding.carInfoThermometer.setHotColor(hotColor)
    }

    fun setOptimalColor(@ColorInt optimalColor: Int) {
        this.optimalColor = ColorStateList.valueOf(optimalColor)
        binding.carInfoThermometer.setOptimalColor(optimalColor)
    }

    private fun inject() {
        App.applicationComponent.injectHomeCarInfoLayout(this)
    }

    /**
     * Passing null makes the button click do nothing.
     */
    fun setCarDescriptionPickerCallback(carDescriptionPickerCallback: CompletionListener?) {
        this.carDescriptionPickerCallback = carDescriptionPickerCallback
    }
}
