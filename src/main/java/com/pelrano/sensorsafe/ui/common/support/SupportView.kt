/*
 * Renders the support text for a country as HTML in the support layout, then turns on link
 * handling and link styling for that text.
 */
package com.pelrano.sensorsafe.ui.common.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.extensions.applyUrlSpanColor as applyLinkStyle
import app.extensions.fromHtml2 as fromHtml
import app.ui.binding.LayoutSupportBinding
import com.ralnetra.sensorsafe.R
import links.HtmlLinks
import java.util.Locale

class SupportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: LayoutSupportBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutSupportBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCountryCode(countryCode: String) {
        // Codes are compared in lowercase under Locale.ROOT, so "Us" and "us" both map to
        // support_text_us. An unlisted code such as "jp" gets support_text_default.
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
        // Link enabling and styling run only after the text is assigned. Showing different text
        // means calling setCountryCode again so all three steps repeat.
        binding.supportText.text = context.getString(textRes).fromHtml()
        HtmlLinks.enable(binding.supportText)
        binding.supportText.applyLinkStyle()
    }
}
