/*
 * Draws a horizontal thermometer: a track with tick marks, a coloured line whose length shows the
 * current temperature, and end labels in the unit in use. setTemperature stores a reading and
 * invalidates. onDraw clamps it in Celsius, converts it with the injected TemperatureFormatter and
 * maps it onto a unit-specific scale to find where the line ends. The constructors build every
 * Paint through the colour setters, using either red or colours from the CarThermometer styleable.
 * In edit mode injection is skipped and Celsius is assumed.
 */
package com.pelrano.sensorsafe.ui.common.carinfo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.device.TemperatureUnit
import app.devicestate.Temperature
import app.devicestate.TemperatureLevel
import app.extensions.applyTextAppearance
import app.temperature.TemperatureFormatter
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.R.styleable
import com.ralnetra.sensorsafe.R
import com.google.android.material.resources.TextAppearance
import javax.inject.Inject

class CarThermometer : View {

    @Inject
    lateinit var temperatureUnitResolver: TemperatureFormatter

    /**
     * Must stay declared before labelBaseline, because property initialisers run top to bottom and
     * labelBaseline reads density.
     */
    private var density = resources.displayMetrics.density

    private var temperature: Temperature? = null

    private lateinit var coldPaint: Paint
    private lateinit var hotPaint: Paint
    private lateinit var optimalPaint: Paint
    private lateinit var linesPaint: Paint
    private lateinit var linesRoundedPaint: Paint
    private lateinit var temperatureNumbersPaint: Paint

    /**
     * Baseline of both end labels, 28dp from the top plus the label text size. As a property
     * initialiser it is computed before any constructor body, and onMeasure derives the view
     * height from it.
     */
    private val labelBaseline = 28f * density + getLabelTextSize()

    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            // Skipped in edit mode, and currentUnit and setTemperatureNumbersColor also check
            // isInEditMode, so they avoid the formatter and the text appearance there.
            App.applicationComponent.injectCarThermometer(this)
        }
        // The lateinit Paints must all be created before onDraw. Without attributes every one is
        // red until a setter replaces it.
        setOptimalColor(Color.RED)
        setColdColor(Color.RED)
        setHotColor(Color.RED)
        setLinesColor(Color.RED)
        setTemperatureNumbersColor(Color.RED)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            App.applicationComponent.injectCarThermometer(this)
        }
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (!isInEditMode) {
            App.applicationComponent.injectCarThermometer(this)
        }
        readAttributes(attrs)
    }

    /**
     * Any missing attribute falls back to red, the same default as the one-argument constructor.
     * The TypedArray is recycled once the colours have been copied into Paints.
     */
    private fun readAttributes(attrs: AttributeSet, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        val a =
            context.theme.obtainStyledAttributes(attrs, styleable.CarThermometer, defStyleAttr, defStyleRes)

        setOptimalColor(a.getColor(styleable.CarThermometer_optimalColor, Color.RED))
        setColdColor(a.getColor(styleable.CarThermometer_coldColor, Color.RED))
        setHotColor(a.getColor(styleable.CarThermometer_hotColor, Color.RED))
        setLinesColor(a.getColor(styleable.CarThermometer_linesColor, Color.RED))
        setTemperatureNumbersColor(a.getColor(styleable.CarThermometer_temperatureNumbersColor, Color.RED))

        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //Lines
        canvas.drawLine(8f * density, 1f * density, 8f * density, 6f * density, linesRoundedPaint) //top left
        canvas.drawLine(width - 8f * density, 1f * density, width - 8f * density, 6f * density, linesRoundedPaint) //top right

        canvas.drawLine(8f * density, 16f * density, 8f * density, 21f * density, linesRoundedPaint) //bottom left
        canvas.drawLine(width - 8f * density, 16f * density, width - 8f * density, 21f * density, linesRoundedPaint) //bottom right

        canvas.drawLine(1f * density, 11f * density, width - 1f * density, 11f * density, linesRoundedPaint)

        //Temperature value line
        temperature?.let { temperature ->
            val temperatureCelsiusBound = when {
                temperature.temperatureCelsius < MINIMUM_TEMPERATURE_BOUND_VALUE -> MINIMUM_TEMPERATURE_BOUND_VALUE
                temperature.temperatureCelsius > MAXIMUM_TEMPERATURE_BOUND_VALUE -> MAXIMUM_TEMPERATURE_BOUND_VALUE
                else -> temperature.temperatureCelsius
            }

            // The clamped value is converted into the display unit before scaling, so fractionOf
            // gets a value in the same unit as getScaleMin and getScaleMax.
            val temperatureToDraw = temperatureUnitResolver.toDisplayTemperature(temperatureCelsiusBound)

            // Drawn over the track with a 4dp round-capped stroke from x = 2dp to width ×
            // fraction. In Celsius, 20 gives (20 + 4) / 48 = 0.5, so the line ends at mid-width.
            canvas.drawLine(
                2f * density,
                11f * density,

                width.toFloat() * fractionOf(temperatureToDraw),
                11f * density,

                when (temperature.temperatureLevel) {
                    TemperatureLevel.HOT -> hotPaint
                    TemperatureLevel.COLD -> coldPaint
                    else -> optimalPaint
                }
            )
        }

        // Both labels use the same unit-dependent format string, filled with fixed label bounds (0
        // and 40 in Celsius, 30 and 110 in Fahrenheit) that are not the scale ends.
        val lowerBoundResId = when (currentUnit()) {
            TemperatureUnit.FAHRENHEIT -> R.string.fahrenheit_android
            else -> R.string.celsius_android
        }
        val lowerTemperatureText = context.getString(lowerBoundResId, getLowerBound())
        canvas.drawText(lowerTemperatureText, 0f + 0 * density, labelBaseline, temperatureNumbersPaint)

        val higherBoundResId = when (currentUnit()) {
            TemperatureUnit.FAHRENHEIT -> R.string.fahrenheit_android
            else -> R.string.celsius_android
        }
        val higherTemperatureText = context.getString(higherBoundResId, getHigherBound())
        val higherTemperatureBounds = temperatureNumbersPaint.measureText(higherTemperatureText)
        // Right-aligned by subtracting the measured text width from the view width; the lower
        // label starts at x = 0.
        canvas.drawText(higherTemperatureText, width - higherTemperatureBounds, labelBaseline, temperatureNumbersPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to labelBaseline plus one pixel with EXACTLY, whatever the parent's
        // height spec; width is measured as usual.
        val desiredHeight = labelBaseline + 1

        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight.toInt(), MeasureSpec.EXACTLY)
        )
    }

    /**
     * Each colour setter replaces its Paint without invalidating, so a change made while the view
     * is shown appears only at the next redraw.
     */
    fun setOptimalColor(optimalColor: Int) {
        optimalPaint = Paint().apply {
            color = optimalColor
            strokeWidth = 4f * density
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    fun setColdColor(coldColor: Int) {
        coldPaint = Paint().apply {
            color = coldColor
            strokeWidth = 4f * density
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    fun setHotColor(hotColor: Int) {
        hotPaint = Paint().apply {
            color = hotColor
            strokeWidth = 4f * density
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Both line paints get the same colour and a 2dp width; linesRoundedPaint also gets round
     * caps.
     */
    fun setLinesColor(linesColor: Int) {
        linesPaint = Paint().apply {
            color = linesColor
            strokeWidth = 2f * density
            isAntiAlias = true
        }

        linesRoundedPaint = Paint().apply {
            color = linesColor
            strokeWidth = 2f * density
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    fun setTemperatureNumbersColor(temperatureNumbersColor: Int) {
        temperatureNumbersPaint = Paint().apply {
            if (!isInEditMode) {
                context.applyTextAppearance(this, R.attr.textAppearanceLabelLarge)
            }
            // The colour is assigned after the text appearance is applied, so the Paint ends up
            // with the colour passed in.
            color = temperatureNumbersColor
            isAntiAlias = true
        }
    }

    fun setTemperature(temperature: Temperature?) {
        this.temperature = temperature
        // With null, the value line disappears at the next draw, while the track, ticks and labels
        // are still drawn.
        invalidate()
    }

    /**
     * Linear map over the current unit's scale, where min gives 0 and max gives 1. In Fahrenheit,
     * 70 gives (70 − 20) / 100 = 0.5. Values outside the scale give fractions below 0 or above 1.
     */
    private fun fractionOf(celsiusTemperature: Int): Float =
        (celsiusTemperature - getScaleMin()).toFloat() / (getScaleMax() - getScaleMin()).toFloat()

    /**
     * The scale spans −4…44 in Celsius or 20…120 in Fahrenheit, wider than the label bounds
     * returned below.
     */
    private fun getScaleMin(): Int {
        return when (currentUnit()) {
            TemperatureUnit.FAHRENHEIT -> 20
            else -> -4
        }
    }

    private fun getScaleMax(): Int {
        return when (currentUnit()) {
            TemperatureUnit.FAHRENHEIT -> 120
            else -> 44
        }
    }

    private fun getLowerBound(): Int {
        return when (currentUnit()) {
            TemperatureUnit.FAHRENHEIT -> 30
            else -> 0
        }
    }

    private fun getHigherBound(): Int {
        return when (currentUnit()) {
            TemperatureUnit.FAHRENHEIT -> 110
            else -> 40
        }
    }

    private fun getLabelTextSize(): Float {
        return TextAppearance(context, R.style.TextAppearance_Label_Large).textSize
    }

    /**
     * In edit mode the formatter is never injected, so Celsius is returned without touching it.
     */
    private fun currentUnit() = if (isInEditMode)
        TemperatureUnit.CELSIUS
    else
        temperatureUnitResolver.temperatureUnit

    companion object {
        private const val MINIMUM_TEMPERATURE_BOUND_VALUE = -4
        private const val MAXIMUM_TEMPERATURE_BOUND_VALUE = 44
    }
}
