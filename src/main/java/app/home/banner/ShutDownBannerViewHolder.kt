package app.home.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.StandaloneInfoCardBinding as ListItemShutDownBannerBinding
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem
import com.ralnetra.sensorsafe.R

/**
 * Row for the shut-down banner, built like the other static banners: the companion inflates the
 * layout unattached, the info card binding is made lazily without locking, and bind reads nothing
 * from the item.
 */
class ShutDownBannerViewHolder(view: View
) : BannerViewHolder(view) {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ListItemShutDownBannerBinding.bind(itemView)
    }

    override fun bind(homeUiItem: HomeUiItem) {
    }

    companion object ShutDownBannerFactory {
        fun create(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_shut_down_banner, parent, false)
        }
    }
}
