package app.home.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.AddDeviceBinding
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem
import com.ralnetra.sensorsafe.R

/**
 * Row for the add-device entry: the companion inflates its layout, and the holder exposes an
 * AddDeviceBinding that is created on first access without locking.
 */
class DevicesViewHolder(view: View) : BannerViewHolder(view) {

    val binding: AddDeviceBinding by lazy(LazyThreadSafetyMode.NONE) {
        AddDeviceBinding.bind(itemView)
    }

    /**
     * The item is ignored.
     */
    override fun bind(homeUiItem: HomeUiItem) {
    }

    companion object DevicesFactory {
        fun create(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_home_devices, parent, false)
        }
    }
}
