/*
 * Shows the home screen as one RecyclerView list of banners, a car row, a devices row and seat
 * cards. Callers push state through the public setters, and each setter stores one field and calls
 * rebuildItems. rebuildItems assembles the ordered homeItems list and lets DiffUtil dispatch the
 * changes. getItemViewType maps each item's class to a number, onCreateViewHolder turns that
 * number into a holder and wires its buttons to homePresenter, and onBindViewHolder feeds the item
 * back in. Only setCallback skips the rebuild, and its listener reaches only car holders created
 * after it is set.
 */
package app.home.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.callback.CompletionListener
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiAnotherAppBanner
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiZensaBexBanner
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiDevices
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiDisabledZensaBexBanner
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiInviteBanner
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiItem
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiNoSeatBanner
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiShutDownBanner
import com.ralnetra.sensorsafe.R
import home2.HomeSeat
import home2.SeatItem
import javax.inject.Inject

class HomeAdapter @Inject constructor(
    private val homePresenter: HomePresenter
) : RecyclerView.Adapter<BannerViewHolder>() {

    /**
     * The fields from car to showShutDownBanner are inputs only: no bind call reads them, and
     * rebuildItems copies them into homeItems in a fixed order.
     */
    private var car: SeatItem? = null
    private var showNoSeatBanner = false
    private var showInviteBanner = false
    private var showAnotherAppBanner = false
    private var zensaBexBanner: HomeUiZensaBexBanner? = null
    private var disabledZensaBexBanner: HomeUiDisabledZensaBexBanner? = null
    /**
     * Owned by the adapter. setSeats copies into it, so later changes to the caller's list do not
     * show until setSeats runs again.
     */
    private val seats: ArrayList<HomeSeat> = arrayListOf()
    private var callback: CompletionListener? = null
    /**
     * One-way flag: showShutDownBanner sets it and no method clears it.
     */
    private var showShutDownBanner = false
    /**
     * The only list the RecyclerView reads through the count, id, type and bind calls.
     * rebuildItems replaces it with a fresh read-only copy.
     */
    private var homeItems: List<HomeUiItem> = mutableListOf()

    override fun getItemCount(): Int = homeItems.size

    /**
     * Reads identifier from the item at position, so position must lie inside homeItems or the
     * list access throws.
     */
    override fun getItemId(position: Int): Long = homeItems[position].identifier

    /**
     * The numeric cases must stay in step with the VIEW_TYPE constants returned by
     * getItemViewType, and a number with no case throws IllegalArgumentException. Listeners are
     * attached once here rather than in bind, so a recycled holder keeps them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return when (viewType) {
            1 -> {
                val carViewHolder = CarViewHolder(CarViewHolder.create(parent))
                // The callback is read at creation time. If setCallback has not run yet, this
                // holder gets no listener, and later setCallback calls do not reach it.
                carViewHolder.also { holder -> callback?.let(holder::setListener) }
            }
            2 -> SeatViewHolder(SeatViewHolder.FACTORY.create(parent))
            3 -> {
                val devicesViewHolder = DevicesViewHolder(DevicesViewHolder.create(parent))
                devicesViewHolder.apply {
                    binding.addDeviceButton.setOnClickListener {
                        homePresenter.onConnectClicked()
                    }
                }
            }
            4 -> {
                val inviteBannerViewHolder = InviteBannerViewHolder(
                    InviteBannerViewHolder.create(parent)
                )
                inviteBannerViewHolder.apply {
                    binding.infoCard.setOnMainButtonClick {
                        homePresenter.onFamilyClicked()
                    }
                }
            }
            8 -> {
                val anotherAppViewHolder = AnotherAppBannerViewHolder(
                    AnotherAppBannerViewHolder.create(parent)
                )
                anotherAppViewHolder.apply {
                    // Only the supporting button is wired here.
                    binding.infoCard.onSupportingButtonClick = {
                        homePresenter.onBannerTapped()
                    }
                }
            }
            5 -> {
                val noSeatViewHolder = NoSeatBannerViewHolder(
                    NoSeatBannerViewHolder.inflate(parent)
                )
                noSeatViewHolder.apply {
                    // The no-seat banner has two actions: the main button goes to onCarTapped and
                    // the supporting button to onRetryTapped.
                    binding.infoCard.setOnMainButtonClick {
                        homePresenter.onCarTapped()
                    }
                    binding.infoCard.onSupportingButtonClick = {
                        homePresenter.onRetryTapped()
                    }
                }
            }
            6 -> {
                val zensaBexViewHolder = ZensaBexBannerViewHolder(
                    ZensaBexBannerViewHolder.create(parent)
                )
                zensaBexViewHolder.apply {
                    // For both ZensaBex banner types the whole card, not a button, is the tap
                    // target.
                    binding.infoCard.onCardClick = {
                        homePresenter.onSeatsInfoTapped()
                    }
                }
            }
            7 -> {
                val disabledZensaBexViewHolder = DisabledZensaBexBannerViewHolder(
                    DisabledZensaBexBannerViewHolder.create(parent)
                )
                disabledZensaBexViewHolder.apply {
                    binding.infoCard.onCardClick = {
                        homePresenter.onHelpTapped()
                    }
                }
            }
            9 -> {
                val shutDownBannerViewHolder = ShutDownBannerViewHolder(
                    ShutDownBannerViewHolder.create(parent)
                )
                shutDownBannerViewHolder.apply {
                    binding.infoCard.setOnMainButtonClick {
                        homePresenter.onConnectedClipTapped()
                    }

                    // Replaces only the left and right padding with dimension d4, truncated to
                    // whole pixels, and keeps the card's own top and bottom padding.
                    val horizontalPadding = parent.resources.getDimension(
                        R.dimen.d4
                    ).toInt()

                    binding.infoCard.setPadding(
                        horizontalPadding,
                        binding.infoCard.paddingTop,
                        horizontalPadding,
                        binding.infoCard.paddingBottom
                    )
                }
            }
            else -> throw IllegalArgumentException("Unknown ViewType used in HomeAdapter: $viewType")
        }
    }

    /**
     * Invite, no-seat, devices and another-app rows bind the shared object itself rather than
     * reading homeItems. The other holders bind the item stored at position.
     */
    override fun onBindViewHolder(viewHolder: BannerViewHolder, position: Int) = when (viewHolder) {
        is InviteBannerViewHolder -> viewHolder.bind(HomeUiInviteBanner)
        is NoSeatBannerViewHolder -> viewHolder.bind(HomeUiNoSeatBanner)
        is DevicesViewHolder -> viewHolder.bind(HomeUiDevices)
        is AnotherAppBannerViewHolder -> viewHolder.bind(HomeUiAnotherAppBanner)
        is ZensaBexBannerViewHolder -> viewHolder.bind(homeItems[position])
        is DisabledZensaBexBannerViewHolder -> viewHolder.bind(homeItems[position])
        is ShutDownBannerViewHolder -> viewHolder.bind(homeItems[position])
        is CarViewHolder -> viewHolder.bind(homeItems[position])
        is SeatViewHolder -> viewHolder.bind(homeItems[position])
    }

    /**
     * Checks run top to bottom and the first matching type wins, so HomeSeat is tested before
     * SeatItem. For example, HomeUiInviteBanner gives 4, which onCreateViewHolder turns into an
     * InviteBannerViewHolder whose main button calls onFamilyClicked. Any other item type fails
     * with IllegalStateException from error.
     */
    override fun getItemViewType(position: Int): Int = when {
        homeItems[position] is HomeSeat -> VIEW_TYPE_SEAT
        homeItems[position] is SeatItem -> VIEW_TYPE_CAR
        homeItems[position] is HomeUiDevices -> VIEW_TYPE_DEVICES
        homeItems[position] is HomeUiInviteBanner -> VIEW_TYPE_INVITE_BANNER
        homeItems[position] is HomeUiZensaBexBanner -> VIEW_TYPE_CHILD_ALONE_BANNER
        homeItems[position] is HomeUiDisabledZensaBexBanner ->
            VIEW_TYPE_DISABLED_CHILD_ALONE_BANNER
        homeItems[position] is HomeUiNoSeatBanner -> VIEW_TYPE_NO_SEAT_BANNER
        homeItems[position] is HomeUiAnotherAppBanner -> VIEW_TYPE_ANOTHER_APP_BANNER
        homeItems[position] is HomeUiShutDownBanner -> VIEW_TYPE_SHUTDOWN_BANNER
        else -> error("Unknown itemType: ${homeItems[position]} is used in " +
            "${HomeAdapter::class.java.simpleName} getItemViewType")
    }

    /**
     * Only the two ZensaBex banner holders release anything on recycle, through clearDisposable.
     * All other holders get no cleanup here.
     */
    override fun onViewRecycled(viewHolder: BannerViewHolder) = when (viewHolder) {
        is ZensaBexBannerViewHolder -> viewHolder.clearDisposable()
        is DisabledZensaBexBannerViewHolder -> viewHolder.clearDisposable()
        else -> {}
    }

    fun setZensaBexBanner(zensaBexBanner: HomeUiZensaBexBanner?) {
        this.zensaBexBanner = zensaBexBanner
        rebuildItems()
    }

    fun setDisabledZensaBexBanner(disabledZensaBexBanner: HomeUiDisabledZensaBexBanner?) {
        this.disabledZensaBexBanner = disabledZensaBexBanner
        rebuildItems()
    }

    fun showShutDownBanner() {
        showShutDownBanner = true
        rebuildItems()
    }

    fun setAnotherAppBanner(showAnotherAppBanner: Boolean) {
        this.showAnotherAppBanner = showAnotherAppBanner
        rebuildItems()
    }

    /**
     * After the rebuild, turning the invite banner on also calls homePresenter.onCarTapped.
     * Turning it off calls nothing.
     */
    fun setInviteBanner(showInviteBanner: Boolean) {
        this.showInviteBanner = showInviteBanner
        rebuildItems()

        if (showInviteBanner) {
            homePresenter.onCarTapped()
        }
    }

    /**
     * Takes only a non-null car, so once set the car row stays. A new value replaces the old one
     * at the same list position.
     */
    fun setCar(car: SeatItem) {
        this.car = car
        rebuildItems()
    }

    fun setSeats(seats: List<HomeSeat>, showNoSeatBanner: Boolean) {
        this.seats.clear()
        this.seats.addAll(seats)
        this.showNoSeatBanner = showNoSeatBanner
        rebuildItems()
    }

    fun setCallback(callback: CompletionListener) {
        this.callback = callback
    }

    /**
     * Builds the list in a fixed order: shutdown, ZensaBex, disabled ZensaBex, invite, another
     * app, car, devices, no-seat banner, then seats. The devices row is always added, so the list
     * is never empty. Example: with only the invite flag, a car and two seats, the result is
     * invite, car, devices, seat, seat (5 items).
     */
    private fun rebuildItems() {
        val newItems = mutableListOf<HomeUiItem>()

        if (showShutDownBanner) {
            newItems.add(HomeUiShutDownBanner)
        }

        zensaBexBanner?.let(newItems::add)
        disabledZensaBexBanner?.let(newItems::add)
        if (showInviteBanner) newItems.add(HomeUiInviteBanner)
        if (showAnotherAppBanner) newItems.add(HomeUiAnotherAppBanner)
        car?.let(newItems::add)
        newItems.add(HomeUiDevices)
        if (showNoSeatBanner) newItems.add(HomeUiNoSeatBanner)
        newItems.addAll(seats)

        // The diff must compare against the old homeItems, so it is computed before the field is
        // replaced.
        val result = DiffCallback(homeItems, newItems)
        val diff = DiffUtil.calculateDiff(result)

        // homeItems is swapped before dispatching, so any adapter calls triggered by the notify
        // events already see the new list and its size.
        homeItems = newItems.toList()
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Tells DiffUtil how the old and new homeItems line up. It holds plain references to both
     * lists and is built once per rebuild.
     */
    class DiffCallback(
        private val oldItems: List<HomeUiItem>,
        private val newItems: List<HomeUiItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * ZensaBex banners, seats and the car count as the same item only when fully equal, so any
         * change in them is dispatched as a removal plus an insertion, not an in-place change. The
         * invite, another-app, no-seat and devices rows match on type alone. Items of different
         * types, and any type not listed here, never match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return when {
                oldItems[oldItemPosition] is HomeUiDisabledZensaBexBanner
                    && newItems[newItemPosition] is HomeUiDisabledZensaBexBanner -> {
                    (oldItems[oldItemPosition] as HomeUiDisabledZensaBexBanner) ==
                        (newItems[newItemPosition] as HomeUiDisabledZensaBexBanner)
                }
                oldItems[oldItemPosition] is HomeUiZensaBexBanner
                    && newItems[newItemPosition] is HomeUiZensaBexBanner -> {
                    (oldItems[oldItemPosition] as HomeUiZensaBexBanner) ==
                        (newItems[newItemPosition] as HomeUiZensaBexBanner)
                }
                oldItems[oldItemPosition] is HomeSeat && newItems[newItemPosition] is HomeSeat -> {
                    (oldItems[oldItemPosition] as HomeSeat) ==
                        (newItems[newItemPosition] as HomeSeat)
                }
                oldItems[oldItemPosition] is SeatItem && newItems[newItemPosition] is SeatItem -> {
                    (oldItems[oldItemPosition] as SeatItem) ==
                        (newItems[newItemPosition] as SeatItem)
                }
                oldItems[oldItemPosition] is HomeUiInviteBanner &&
                    newItems[newItemPosition] is HomeUiInviteBanner -> {
                    true
                }
                oldItems[oldItemPosition] is HomeUiAnotherAppBanner &&
                    newItems[newItemPosition] is HomeUiAnotherAppBanner -> {
                    true
                }
                oldItems[oldItemPosition] is HomeUiNoSeatBanner &&
                    newItems[newItemPosition] is HomeUiNoSeatBanner -> {
                    true
                }
                oldItems[oldItemPosition] is HomeUiDevices &&
                    newItems[newItemPosition] is HomeUiDevices -> {
                    true
                }
                else -> false
            }
        }

        /**
         * Uses equals. For the equality-matched types this is always true once areItemsTheSame has
         * passed. For the type-only rows it decides whether the row gets a change notification.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }

    /**
     * These numbers are repeated as literal cases in onCreateViewHolder, so changing one means
     * changing both places.
     */
    companion object {
        private const val VIEW_TYPE_CAR = 1
        private const val VIEW_TYPE_SEAT = 2
        private const val VIEW_TYPE_DEVICES = 3
        private const val VIEW_TYPE_INVITE_BANNER = 4
        private const val VIEW_TYPE_NO_SEAT_BANNER = 5
        private const val VIEW_TYPE_CHILD_ALONE_BANNER = 6
        private const val VIEW_TYPE_DISABLED_CHILD_ALONE_BANNER = 7
        private const val VIEW_TYPE_ANOTHER_APP_BANNER = 8
        private const val VIEW_TYPE_SHUTDOWN_BANNER = 9
    }
}
