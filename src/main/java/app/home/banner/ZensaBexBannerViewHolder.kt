package app.home.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.formatMinutesSeconds
import app.ui.binding.StandaloneInfoCardBinding as ListItemHomeZensaBexBannerBinding
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiZensaBexBanner
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem
import com.pelrano.sensorsafe.ui.common.infocard.InfoCard
import com.ralnetra.sensorsafe.R
import io.reactivex.disposables.Disposable

/**
 * Banner row for a countdown alert with three stages: bind casts the item, derives the whole
 * seconds left until endAt, picks the description text by state and then sets the card type, which
 * is warning while waiting and error for both notified states. The time is computed from the
 * item's own now, so the shown value stays fixed until the item is bound again.
 */
class ZensaBexBannerViewHolder(private val rootView: View) : BannerViewHolder(rootView) {

    private val bindingLazy =
        lazy(LazyThreadSafetyMode.NONE) { ListItemHomeZensaBexBannerBinding.bind(itemView) }
    val binding: ListItemHomeZensaBexBannerBinding
        get() = bindingLazy.value

    private var disposable: Disposable? = null

    /**
     * The item must be a HomeUiZensaBexBanner, otherwise the cast throws.
     */
    override fun bind(homeUiItem: HomeUiItem) {
        homeUiItem as HomeUiZensaBexBanner
        // Example: endAt 1000 s and now 940 s give 60; an endAt that has already passed gives a
        // negative difference that is clamped to 0, so the text never shows negative time.
        val formattedRemainingTime = homeUiItem.endAt.epochSecond
            .minus(homeUiItem.now.epochSecond)
            .coerceAtLeast(0)
            .formatMinutesSeconds()

        binding.infoCard.setDescription(
            when (homeUiItem.state) {

                HomeUiZensaBexBanner.State.WAITING -> {
                    rootView.resources.getString(
                        R.string.home_zensabex_alert_text,
                        formattedRemainingTime
                    )
                }

                HomeUiZensaBexBanner.State.USER_NOTIFIED -> {
                    rootView.resources.getString(
                        R.string.home_zensabex_alert_text_family,
                        formattedRemainingTime
                    )
                }

                // At the final stage the text takes no time argument, so the computed remaining
                // time is dropped here.
                HomeUiZensaBexBanner.State.FAMILY_NOTIFIED -> {
                    rootView.resources.getString(
                        R.string.home_zensabex_alert_text_final
                    )
                }
            }
        )

        // The card style is applied after the text has been set
        when (homeUiItem.state) {
            HomeUiZensaBexBanner.State.WAITING -> setWarningStyle()
            HomeUiZensaBexBanner.State.USER_NOTIFIED -> setErrorStyle()
            HomeUiZensaBexBanner.State.FAMILY_NOTIFIED -> setErrorStyle()
        }
    }

    private fun setErrorStyle() {
        binding.infoCard.setType(InfoCard.CardType.ERROR)
    }

    private fun setWarningStyle() {
        binding.infoCard.setType(InfoCard.CardType.WARNING)
    }

    /**
     * Disposes and nulls the subscription; repeated calls, or calls when nothing is held, do
     * nothing.
     */
    fun clearDisposable() {
        disposable?.dispose()
        disposable = null
    }

    companion object ZensaBexBannerFactory {
        fun create(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_home_child_alone_banner, parent, false)
        }
    }
}
