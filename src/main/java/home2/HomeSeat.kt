/*
 * Immutable home-screen model of one child seat, with its connection flag, optional device states,
 * image, name and vendor branding.
 */
package home2

import app.devicestate.CarState
import app.devicestate.CalraZoState
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem

/**
 * Child seat.
 */
data class HomeSeat(
        override val identifier: Long,
        val connected: Boolean,
        val calraZoState: CalraZoState?,
        val carState: CarState?,
        val image: String,
        val name: String?,
        val vendorLogo: String,
        val vendorLogoDrawableRes: Int?,
        private val productName: String

) : HomeUiItem {
        /**
         * Custom text labels the object HomeUiSeat and includes the private productName. Equality
         * and hashCode still come from all constructor properties.
         */
        override fun toString(): String {
                return "HomeUiSeat(identifier=$identifier, isConnected=$connected, calraZoState=$calraZoState, carState=$carState, image=$image, name=$name, vendorLogo=$vendorLogo, vendorLogoDrawableRes=$vendorLogoDrawableRes, productName=$productName)"
        }
}
