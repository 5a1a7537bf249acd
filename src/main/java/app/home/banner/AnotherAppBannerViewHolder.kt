/*
 * A home-list row for the another-app banner: the companion inflates the row layout, and the
 * holder lazily binds a standalone info card to it, while its bind applies nothing from the item.
 */
package app.home.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.StandaloneInfoCardBinding as ListItemHomeAnotherAppBannerBinding
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem
import com.ralnetra.sensorsafe.R

class AnotherAppBannerViewHolder(view: View
) : BannerViewHolder(view) {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ListItemHomeAnotherAppBannerBinding.bind(itemView)
    }

    override fun bind(homeUiItem: HomeUiItem) {
    }

    companion object AnotherAppBannerFactory {
        /**
         * The view is not attached here, because the list attaches it itself.
         */
        fun create(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_home_another_app_banner, parent, false)
        }
    }
}
