/*
 * Shows the no-seat banner card: inflate builds the row without attaching it to the parent, and
 * bind ignores the item, so the card stays as inflated.
 */
package app.home.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.StandaloneInfoCardBinding as InfoCardBinding
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem
import com.ralnetra.sensorsafe.R

class NoSeatBannerViewHolder(view: View) : BannerViewHolder(view) {

  /**
   * Created on first access without synchronisation, so use it from the UI thread only.
   */
  val binding by lazy(LazyThreadSafetyMode.NONE) {
    InfoCardBinding.bind(itemView)
  }

  override fun bind(homeUiItem: HomeUiItem) {
  }

  companion object {
    fun inflate(parent: ViewGroup): View =
      LayoutInflater.from(parent.context).inflate(R.layout.list_item_no_seat_banner, parent, false)
  }

}
