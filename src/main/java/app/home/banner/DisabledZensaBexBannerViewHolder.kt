/*
 * Banner row that shows a countdown to the item's endAt: bind casts the item, computes the whole
 * seconds left from the item's own now and endAt, and writes them, formatted, into the info card
 * description. The countdown is a snapshot, so the text changes only when bind runs again with a
 * new item.
 */
package app.home.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.formatMinutesSeconds
import app.ui.binding.StandaloneInfoCardBinding as ListItemHomeDisabledZensaBexBannerBinding
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiDisabledZensaBexBanner
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem
import com.ralnetra.sensorsafe.R
import io.reactivex.disposables.Disposable

class DisabledZensaBexBannerViewHolder(private val rootView: View) : BannerViewHolder(rootView) {

    private val bindingLazy =
        lazy(LazyThreadSafetyMode.NONE) { ListItemHomeDisabledZensaBexBannerBinding.bind(itemView) }
    val binding: ListItemHomeDisabledZensaBexBannerBinding
        get() = bindingLazy.value

    private var disposable: Disposable? = null

    override fun bind(homeUiItem: HomeUiItem) {
        // Throws if the item is not a HomeUiDisabledZensaBexBanner.
        homeUiItem as HomeUiDisabledZensaBexBanner
        // Example: endAt 1000 s and now 880 s give 120 before formatting; a now past endAt, such
        // as 1010, gives -10, which is clamped to 0.
        val countdownTime = homeUiItem.endAt.epochSecond
            .minus(homeUiItem.now.epochSecond)
            .coerceAtLeast(0)
            .formatMinutesSeconds()

        binding.infoCard.setDescription(
            rootView.resources
                .getString(R.string.home_zensabex_disabled_alert_text, countdownTime)
        )
    }

    /**
     * Disposes any held subscription and clears it, so a second call does nothing.
     */
    fun clearDisposable() {
        disposable?.dispose()
        disposable = null
    }

    companion object DisabledZensaBexBannerFactory {
        fun create(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_home_disabled_child_alone_banner, parent, false)
        }
    }
}
