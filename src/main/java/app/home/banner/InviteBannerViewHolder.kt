package app.home.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.StandaloneInfoCardBinding as ListItemHomeInviteBannerBinding
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem
import com.ralnetra.sensorsafe.R

/**
 * Home-list row for the invite banner: the companion inflates it without attaching it, the holder
 * binds a standalone info card on first access without thread safety, and bind ignores the item.
 */
class InviteBannerViewHolder(view: View
) : BannerViewHolder(view) {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ListItemHomeInviteBannerBinding.bind(itemView)
    }

    override fun bind(homeUiItem: HomeUiItem) {
    }

    companion object InviteBannerFactory {
        fun create(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_home_invite_banner, parent, false)
        }
    }
}
