/*
 * Shows support text for a given country as HTML with enabled, styled links, chosen by the country
 * code passed to setCountryCode.
 */
package com.pelrano.sensorsafe.ui.common.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.extensions.applyUrlSpanColor
import app.extensions.fromHtml2
import app.ui.binding.LayoutSupportBinding as ContactSupportBinding
import com.ralnetra.sensorsafe.R
import java.util.Locale
import links.HtmlLinks

class ContactSupportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: ContactSupportBinding by lazy(LazyThreadSafetyMode.NONE) {
        ContactSupportBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCountryCode(countryCode: String) {
        // Lowercasing with Locale.ROOT makes the match case-insensitive whatever the device
        // locale, so "GB" selects support_text_gb. Any code not listed, such as "es", falls back
        // to support_text_default.
        val textRes = when (countryCode.lowercase(Locale.ROOT)) {
            "at" -> R.string.support_text_at
            "ca" -> R.string.support_text_ca
            "dk" -> R.string.support_text_dk
            "fi" -> R.string.support_text_fi
            "fr" -> R.string.support_text_fr
            "gb" -> R.string.support_text_gb
            "gl" -> R.string.support_text_gl
            "is" -> R.string.support_text_is
            "it" -> R.string.support_text_it
            "no" -> R.string.support_text_no
            "se" -> R.string.support_text_se
            "us" -> R.string.support_text_us
            "de" -> R.string.support_text_de
            else -> R.string.support_text_default
        }
        val supportText = context.getString(textRes)

        // The string resource is parsed as HTML before it is shown, and link enabling and link
        // colouring follow so they apply to the newly set text. Each call to setCountryCode
        // repeats all three steps.
        binding.supportText.text = supportText.fromHtml2()
        HtmlLinks.enable(binding.supportText)
        binding.supportText.applyUrlSpanColor()
    }
}
