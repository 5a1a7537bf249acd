/*
 * Renders a list of ManualListItem values as rows in one of three layouts, picked by each item's
 * type: 1 is a card, 2 a title and 3 the shutdown banner. setItems replaces the whole backing list
 * and redraws it. For each row, getItemViewType reads the item's type and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then attaches click handling by the holder's own
 * viewType and lets the holder fill its views. A card click passes the clicked item's slug to the
 * presenter's openManual, and a click on the banner's main button calls openSelectedManual.
 */
package app.manuals

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoCardBinding7
import app.ui.binding.ManualCardBinding
import app.ui.binding.ManualTitleListItemBinding
import com.ralnetra.sensorsafe.R
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ManualsAdapter @Inject constructor(
    private val presenter: ManualsPresenter,
    private val context: Context,
) : RecyclerView.Adapter<ManualsAdapter.ManualViewHolder>() {

    /**
     * Backing list owned by the adapter; only setItems changes it, so every position RecyclerView
     * passes in indexes into it.
     */
    private val items = mutableListOf<ManualListItem>()

    override fun onBindViewHolder(holder: ManualViewHolder, position: Int) {
        val currentItem = items[position]
        // getOrNull yields null for the last row instead of throwing, e.g. position 4 of a 5-item
        // list.
        val nextItem = items.getOrNull(position + 1)

        // Listeners are set again on every bind, replacing the one left on a recycled view; title
        // holders (2) get no click handling.
        when (holder.viewType) {
            1 -> bindCardClick(holder)
            3 -> bindBannerClick(holder)
        }
        holder.bind(currentItem, nextItem, context)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ManualViewHolder {
        // Any item type other than 1, 2 or 3 reaches error, which throws IllegalStateException.
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.list_item_manual_card, viewGroup, false
                )
                CardViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.list_item_shut_down_banner, viewGroup, false
                )
                ShutDownBannerViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.list_item_manual_title, viewGroup, false
                )
                TitleViewHolder(view)
            }
            else -> error("Unknown viewType: $viewType used in ManualsFragmentAdapter")
        }
    }

    override fun getItemCount() = items.size

    /**
     * The item's type decides the layout, so each ManualListItem type must be one of the cases
     * handled in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].type

    fun setItems(manualListItems: List<ManualListItem>) {
        this.items.clear()
        this.items.addAll(manualListItems)
        // Every row is redrawn, since no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    private fun bindCardClick(holder: ManualViewHolder) {
        // Accepts any holder so onBindViewHolder needs no cast; non-card holders get no listener.
        if (holder !is CardViewHolder) return

        holder.binding.manualCardView.setOnClickListener {
            onCardClicked(holder, it)
        }
    }

    /**
     * The position is read at click time, not bind time, so the item is current after moves; a
     * click while the holder has no position (-1) is ignored.
     */
    private fun onCardClicked(holder: ManualViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val item = items[position]
        // A non-card item at the clicked position, such as a title, is ignored.
        if (item !is ManualCardListItem) return
        presenter.openManual(item.slug)
    }

    private fun bindBannerClick(holder: ManualViewHolder) {
        if (holder !is ShutDownBannerViewHolder) return

        holder.binding.card.setOnMainButtonClick {
            presenter.openSelectedManual()
        }
    }

    /**
     * viewType here is what onBindViewHolder switches on; each subclass fixes it to the same
     * number its layout was created for.
     */
    abstract class ManualViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val viewType: Int

        abstract fun bind(item: ManualListItem, nextItem: ManualListItem?, context: Context)

        companion object ManualViewHolderCompanion
    }

    class CardViewHolder(itemView: View) : ManualViewHolder(itemView) {
        override val viewType = 1
        /**
         * Created on first access with no locking, so first access must come from a single thread.
         */
        val binding by lazy(LazyThreadSafetyMode.NONE) { ManualCardBinding.bind(itemView) }

        companion object {
            /**
             * Held in the companion and shared by every CardViewHolder; it is built from the
             * application context on the first bind, not from the context passed in.
             */
            private var sharedPicasso: Picasso? = null

            private fun picasso(context: Context): Picasso =
                sharedPicasso ?: Picasso.Builder(context.applicationContext).build()
                    .also { sharedPicasso = it }
        }

        override fun bind(item: ManualListItem, nextItem: ManualListItem?, context: Context) {
            if (item !is ManualCardListItem) return

            with(binding) {
                manualName.text = item.name
                // One Picasso instance is shared by all card binds, so its cache is reused.
                picasso(context)
                    .load(item.imageUrl)
                    .into(manualImage)
            }
        }
    }

    class TitleViewHolder(itemView: View) : ManualViewHolder(itemView) {
        override val viewType = 2
        val binding by lazy(LazyThreadSafetyMode.NONE) { ManualTitleListItemBinding.bind(itemView) }

        override fun bind(item: ManualListItem, nextItem: ManualListItem?, context: Context) {
            // Any other item type leaves the title text unchanged.
            if (item !is ManualTitleListItem) return

            with(binding) {
                title.text = item.title
            }
        }
    }

    class ShutDownBannerViewHolder(itemView: View) : ManualViewHolder(itemView) {
        override val viewType = 3
        val binding by lazy(LazyThreadSafetyMode.NONE) { InfoCardBinding7.bind(itemView) }

        override fun bind(item: ManualListItem, nextItem: ManualListItem?, context: Context) {
            // There is nothing to bind in a banner
        }
    }
}
