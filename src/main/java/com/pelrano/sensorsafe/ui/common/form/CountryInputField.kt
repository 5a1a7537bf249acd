/*
 * A labelled drop-down field showing a country name and its flag. Construction reads the label
 * from the layout attributes and shows a prompt with the flag for an empty code; setCountry then
 * records the choice and replaces both name and flag.
 */
package com.pelrano.sensorsafe.ui.common.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.model2.Country
import app.support.FlagResolver
import app.ui.binding.CountryInputFieldBinding
import com.ralnetra.sensorsafe.R

class CountryInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CountryInputFieldBinding by lazy(LazyThreadSafetyMode.NONE) {
        CountryInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Stays null until setCountry is called, and only this class can change it.
     */
    var selectedCountry: Country? = null
        private set

    init {
        attrs?.let {
            val a = with(context.theme) {
                obtainStyledAttributes(attrs, com.pelrano.sensorsafe.R.styleable.DropDownInputField, 0, 0)
            }

            // The try/finally releases the typed array even if reading the label throws.
            try {
                a.getString(1)?.let { binding.labelText.text = it }
            } finally {
                a.recycle()
            }
        }

        binding.dropdownText.text = context.getString(R.string.profile_select_country)
        binding.flag.setImageResource(FlagResolver.getFlagResource(context, ""))
    }

    fun setCountry(country: Country) {
        selectedCountry = country
        binding.dropdownText.text = country.name
        binding.flag.setImageResource(FlagResolver.getFlagResource(context, country.code))
    }

    /**
     * Passes the enabled state on to the label and the text; the flag image is left unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.labelText.isEnabled = enabled
        binding.dropdownText.isEnabled = enabled
    }
}
