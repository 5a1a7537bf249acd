/*
 * Base type for every holder on the home list: each subclass in this package inflates its own row
 * and fills it in bind, which the list adapter calls with a HomeUiItem. Because the class is
 * sealed, its set of subclasses is closed to this package and module, so a when over them can be
 * exhaustive. BannerStyle is a closed catalog of theme-attribute palettes, with one object per
 * seat or alert condition and an empty fallback.
 */
package app.home.banner

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem
import com.ralnetra.sensorsafe.R
import com.squareup.picasso.Picasso

sealed class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Uses the default synchronized lazy, unlike the subclasses' NONE bindings, so the shared
     * Picasso instance is fetched once even if it is first touched off the main thread.
     */
    val picasso: Picasso by lazy { Picasso.get() }

    /**
     * The color fields hold theme attribute ids, not color values, so they must be resolved
     * against the current theme before use; title and icon are null only in EmptyStyle.
     */
    sealed class BannerStyle(
        @StringRes val titleRes: Int? = null,
        @DrawableRes val iconRes: Int? = null,
        @AttrRes val contentColor: Int,
        @AttrRes val containerColor: Int,
        @AttrRes val accentColor: Int,
        @AttrRes val nameColor: Int = R.attr.colorOnSurface
    ) {
        /**
         * Uses the same warning palette as ChildUnbuckledWarningStyle; only the title and icon
         * differ.
         */
        object BuckledTooLongStyle : BannerStyle(
            titleRes = R.string.home_alert_buckled_too_long,
            iconRes = R.drawable.ic_seat_buckled_too_long,
            contentColor = R.attr.colorOnWarningContainer,
            containerColor = R.attr.colorWarningContainer,
            accentColor = R.attr.colorWarning
        )

        object TemperatureHighStyle : BannerStyle(
            titleRes = R.string.home_temperature_high,
            iconRes = R.drawable.ic_seat_temperature_high,
            contentColor = R.attr.colorOnErrorContainer,
            containerColor = R.attr.colorErrorContainer,
            accentColor = com.facebook.login.R.attr.colorError
        )

        object TemperatureLowStyle : BannerStyle(
            titleRes = R.string.home_temperature_low,
            iconRes = R.drawable.ic_seat_temperature_low,
            contentColor = R.attr.colorOnInfoContainer,
            containerColor = R.attr.colorInfoContainer,
            accentColor = R.attr.colorInfo
        )

        object ChildUnbuckledWarningStyle : BannerStyle(
            titleRes = R.string.home_child_unbuckled,
            iconRes = R.drawable.ic_seat_unbuckled_warning,
            contentColor = R.attr.colorOnWarningContainer,
            containerColor = R.attr.colorWarningContainer,
            accentColor = R.attr.colorWarning
        )

        /**
         * The three unbuckled styles share one title and grade it by icon and palette: surface
         * here, with warning and error in the two styles around it.
         */
        object ChildUnbuckledStyle : BannerStyle(
            titleRes = R.string.home_child_unbuckled,
            iconRes = R.drawable.ic_seat_unbuckled,
            contentColor = R.attr.colorOnSurfaceVariant,
            containerColor = R.attr.colorSurface,
            accentColor = R.attr.colorSurface
        )

        object ChildUnbuckledErrorStyle : BannerStyle(
            titleRes = R.string.home_child_unbuckled,
            iconRes = R.drawable.ic_seat_unbuckled_error,
            contentColor = R.attr.colorOnErrorContainer,
            containerColor = R.attr.colorErrorContainer,
            accentColor = com.facebook.login.R.attr.colorError
        )

        /**
         * The accent equals the container color, as in ChildUnbuckledStyle, so no accent stands
         * out.
         */
        object ChildBuckledStyle : BannerStyle(
            titleRes = R.string.home_child_buckled,
            iconRes = R.drawable.ic_seat_buckled,
            contentColor = R.attr.colorOnSurface,
            containerColor = R.attr.colorSurface,
            accentColor = R.attr.colorSurface
        )

        /**
         * The only style that overrides nameColor, dimming it to the outline color along with the
         * rest of the banner.
         */
        object SeatDisconnectedStyle : BannerStyle(
            titleRes = R.string.home_seat_disconnected,
            iconRes = R.drawable.ic_bluetooth_offline,
            contentColor = R.attr.colorOutline,
            containerColor = R.attr.backgroundColor,
            accentColor = R.attr.colorOutline,
            nameColor = R.attr.colorOutline
        )

        /**
         * Leaves titleRes and iconRes null, so anything reading them must handle null.
         */
        object EmptyStyle : BannerStyle(
            contentColor = R.attr.colorOnSurface,
            containerColor = R.attr.colorSurface,
            accentColor = R.attr.colorSurface
        )
    }

    /**
     * Subclasses that read the item cast it to their own type and throw on a mismatch.
     */
    abstract fun bind(homeUiItem: HomeUiItem)
}
