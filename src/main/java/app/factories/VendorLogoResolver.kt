/*
 * Maps a vendor slug to its logo drawable. Unknown or null slugs return null, so callers must
 * handle a missing logo.
 */
package app.factories

import androidx.annotation.DrawableRes
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VendorLogoResolver @Inject constructor() {
    @DrawableRes
    fun vendorLogo(slug: String?): Int? = when (slug) {
        "evenflo" -> R.drawable.vendor_logo_evenflo
        "gb" -> R.drawable.vendor_logo_ralnetra
        "cybex" -> R.drawable.vendor_logo_cybex
        else -> null
    }
}
