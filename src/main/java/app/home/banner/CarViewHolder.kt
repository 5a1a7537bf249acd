package app.home.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.CompletionListener
import app.ui.binding.HomeCarBinding
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem
import com.ralnetra.sensorsafe.R
import home2.SeatItem

/**
 * Row that hosts the car view: bind casts the item to SeatItem and passes it straight to
 * obdView.bindCar, and setListener forwards a CompletionListener as the car description picker
 * callback. Both go through the same private lazy binding, so they may be called in either order.
 */
class CarViewHolder(view: View) : BannerViewHolder(view) {

    private val binding: HomeCarBinding by lazy(LazyThreadSafetyMode.NONE) {
        HomeCarBinding.bind(itemView)
    }

    fun setListener(listener: CompletionListener) {
        binding.obdView.setCarDescriptionPickerCallback(listener)
    }

    override fun bind(homeUiItem: HomeUiItem) {
        // Throws ClassCastException for any other item type.
        binding.obdView.bindCar(homeUiItem as SeatItem)
    }

    companion object CarFactory {
        fun create(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.list_item_home_car,
                    parent,
                    false
                )
        }
    }
}
