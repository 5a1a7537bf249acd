/*
 * Renders one HomeSeat as a seat card. bind checks the item type, then bindSeat derives a
 * BannerStyle from connection, buckle state, car movement and temperature. It applies the style's
 * colours, title and icon, and tints or clears the images to match. Battery state toggles a
 * separate status chip. The seat picture and vendor logo are fetched through picasso, and the last
 * requested URLs are kept on the holder so that rebinding the same seat does not reload them.
 */
package app.home.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.devicestate.BatteryLevel
import app.devicestate.CarState
import app.devicestate.TemperatureLevel
import app.extensions.applyDefaultTint
import app.extensions.getThemeInt
import app.ui.binding.SeatCardBinding
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem
import com.ralnetra.sensorsafe.R
import home2.HomeSeat
import kotlin.LazyThreadSafetyMode.NONE

class SeatViewHolder(
    view: View
) : BannerViewHolder(view) {

    /**
     * Created on first access without synchronisation, reusing itemView, so the binding is made
     * once per holder.
     */
    private val binding: SeatCardBinding by lazy(NONE) { SeatCardBinding.bind(itemView) }

    /**
     * Remember the URLs last sent to picasso for this holder. They survive recycling, so a reused
     * holder skips the load when the new seat has the same URL.
     */
    private var pictureUrl: String? = null
    private var vendorLogoUrl: String? = null

    /**
     * Only HomeSeat items are accepted; anything else throws IllegalArgumentException.
     */
    override fun bind(homeUiItem: HomeUiItem) {
        val homeUiSeat = homeUiItem as? HomeSeat
            ?: throw IllegalArgumentException("HomeUiItem cannot be cast to HomeUiSeat: $homeUiItem")

        bindSeat(homeUiSeat)
    }

    private fun bindSeat(seat: HomeSeat) {
        val context = itemView.context
        val cardStyle = seat.resolveCardStyle()
        val calraZoState = seat.calraZoState

        // The images and the battery chip are updated first and do not depend on the resolved
        // style.
        loadVendorLogo(seat.vendorLogoDrawableRes, seat.vendorLogo)
        loadPicture(seat.image)
        updateBatteryStatus(calraZoState?.batteryLevel)

        binding.seatCard.run {
            setStrokeColor(context.getThemeInt(cardStyle.accentColor))
            setCardBackgroundColor(context.getThemeInt(cardStyle.containerColor))
        }

        binding.seatCardState.setTextColor(context.getThemeInt(cardStyle.contentColor))
        binding.seatCardName.setTextColor(context.getThemeInt(cardStyle.nameColor))

        binding.seatCardName.text = seat.name
        // A null titleRes or iconRes leaves the view's current text or icon untouched.
        cardStyle.titleRes?.let { titleRes -> binding.seatCardState.setText(titleRes) }
        cardStyle.iconRes?.let { iconRes ->
            binding.seatCardStatus.setImageResource(iconRes)
        }

        // EmptyStyle picks its text and icon from the buckle state. The disconnected style tints
        // both images, and every other style clears the filter, so a holder reused from a
        // disconnected seat loses its tint.
        if (cardStyle == BannerStyle.EmptyStyle) {
            binding.seatCardPicture.clearColorFilter()
            binding.seatCardVendorLogo.clearColorFilter()

            val isBuckled = calraZoState?.isBuckled == true

            binding.seatCardState.setText(
                if (isBuckled) R.string.home_child_buckled
                else R.string.home_child_unbuckled
            )

            binding.seatCardStatus.setImageResource(
                if (isBuckled) R.drawable.ic_seat_buckled
                else R.drawable.ic_seat_unbuckled
            )

        } else if (cardStyle == BannerStyle.SeatDisconnectedStyle) {
            binding.seatCardPicture.applyDefaultTint()
            binding.seatCardVendorLogo.applyDefaultTint()
        } else {
            binding.seatCardPicture.clearColorFilter()
            binding.seatCardVendorLogo.clearColorFilter()
        }
    }

    private fun updateBatteryStatus(batteryLevel: BatteryLevel?) {
        // Only EMPTY and LOW show the chip. Any other level hides it, including null when the seat
        // has no state.
        when (batteryLevel) {
            BatteryLevel.EMPTY -> {
                binding.seatCardBatteryStatusCard.isVisible = true
                binding.seatCardBatteryStatusIcon.setImageResource(R.drawable.ic_battery_empty)
                binding.seatCardBatteryStatusText.setText(R.string.home_battery_empty)
            }
            BatteryLevel.LOW -> {
                binding.seatCardBatteryStatusCard.isVisible = true
                binding.seatCardBatteryStatusIcon.setImageResource(R.drawable.ic_battery_low)
                binding.seatCardBatteryStatusText.setText(R.string.home_battery_low)
            }
            else -> binding.seatCardBatteryStatusCard.isVisible = false
        }
    }

    /**
     * Order decides overlaps. A connected, buckled child in a HOT seat who has also been buckled
     * too long gets TemperatureHighStyle, because the temperature checks run first. An unbuckled
     * child gets the error style when the car is MOVING, the warning style when carState is null
     * and the plain unbuckled style otherwise. EmptyStyle is left only for a buckled child, not
     * buckled too long, whose temperature level is none of HOT, COLD or COMFORT.
     */
    private fun HomeSeat.resolveCardStyle(): BannerStyle {
        return when {
            calraZoState == null -> BannerStyle.SeatDisconnectedStyle
            !connected -> BannerStyle.SeatDisconnectedStyle
            !calraZoState.isBuckled && carState == CarState.MOVING -> {
                BannerStyle.ChildUnbuckledErrorStyle
            }
            calraZoState.isBuckled && calraZoState.temperature.temperatureLevel == TemperatureLevel.HOT -> {
                BannerStyle.TemperatureHighStyle
            }
            calraZoState.isBuckled && calraZoState.temperature.temperatureLevel == TemperatureLevel.COLD -> {
                BannerStyle.TemperatureLowStyle
            }
            calraZoState.isBuckled && calraZoState.isBuckledTooLong -> {
                BannerStyle.BuckledTooLongStyle
            }
            !calraZoState.isBuckled && carState == null -> {
                BannerStyle.ChildUnbuckledWarningStyle
            }
            !calraZoState.isBuckled && carState != CarState.MOVING -> {
                BannerStyle.ChildUnbuckledStyle
            }
            calraZoState.isBuckled
                && !calraZoState.isBuckledTooLong
                && calraZoState.temperature.temperatureLevel == TemperatureLevel.COMFORT -> {
                BannerStyle.ChildBuckledStyle
            }
            else -> BannerStyle.EmptyStyle
        }
    }

    private fun loadPicture(pictureUrl: String?) {
        if (this.pictureUrl != pictureUrl) {
            this.pictureUrl = pictureUrl

            // Requested only when the URL has changed. The image is resized to the d20 by d24
            // dimensions and centre-cropped.
            picasso
                .load(pictureUrl)
                .resizeDimen(R.dimen.d20, R.dimen.d24)
                .centerCrop()
                .into(binding.seatCardPicture)
        }
    }

    private fun loadVendorLogo(vendorLogoDrawableRes: Int?, vendorLogoUrl: String?) {
        // A drawable resource wins over a URL. The cached URL is cleared here, so switching
        // back to that same URL later triggers a reload.
        if (vendorLogoDrawableRes != null) {
            this.vendorLogoUrl = null
            binding.seatCardVendorLogo.setImageResource(vendorLogoDrawableRes)

        } else if (this.vendorLogoUrl != vendorLogoUrl) {
            this.vendorLogoUrl = vendorLogoUrl

            picasso
                .load(vendorLogoUrl)
                .into(binding.seatCardVendorLogo)
        }
    }

    companion object FACTORY {

        /**
         * Inflates without attaching to parent, because the RecyclerView attaches the returned
         * view itself.
         */
        fun create(parent: ViewGroup): View {
            val inflater = LayoutInflater.from(parent.context)
            return inflater.inflate(R.layout.list_item_seat_card, parent, false)
        }
    }
}
