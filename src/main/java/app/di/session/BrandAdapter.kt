/*
 * Shows brand names in a RecyclerView with three row kinds picked by each item's type number: 1 is
 * a name row that also shows its first letter, 2 is a plain name row and 3 is a divider. setItems
 * replaces the whole list and redraws it. Taps on either kind of name row pass the name to the
 * injected listener. The fast scroller calls getSectionText to get a letter for its bubble.
 */
package app.di.session

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.brand.BrandNameListItem
import ui.brand.FirstBrandNameListItem
import ui.brand.ListItem
import com.ralnetra.sensorsafe.R
import com.l4digital.fastscroll.FastScroller
import app.ui.binding.ListItemBrandBinding
import javax.inject.Inject

class BrandAdapter @Inject constructor(private val clickListener: OnBrandClickListener) : RecyclerView.Adapter<BrandAdapter.BaseViewHolder>(), FastScroller.SectionIndexer {
    /**
     * This is the adapter's only data. setItems copies the references from the given list, so
     * later changes to the caller's list do not show here until setItems is called again.
     */
    private val items = ArrayList<ListItem>()
    /**
     * This value is kept across calls. It holds the first letter of the named row that was queried
     * most recently, so a divider's label depends on which position the scroller asked for before
     * it. It starts as an empty label.
     */
    private var lastLabel = ""

    override fun getSectionText(position: Int): String {
        return getSectionLabel(position)
    }

    // Rows without a name (dividers) keep the label of the row before them.
    private fun getSectionLabel(position: Int): String {
        // For example, a type 1 row named "Acme" sets and returns "A". A type 3 divider matches no
        // branch and returns whatever label is already held.
        when (items[position].type) {
            1 -> {
                (items[position] as? FirstBrandNameListItem)?.let { item ->
                    lastLabel = item.name.first().toString()
                }
            }
            2 -> {
                (items[position] as? BrandNameListItem)?.let { item ->
                    lastLabel = item.name.first().toString()
                }
            }
        }
        return lastLabel
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item type is also the view type, so every item must use 1, 2 or 3, or
        // onCreateViewHolder throws.
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandAdapter.BaseViewHolder {
        return when (viewType) {
            1 -> {
                // Both name row kinds inflate the same layout. The holders differ only in what
                // they bind.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_brand, parent, false)
                LetterViewHolder(view).apply {
                    itemView.setOnClickListener {
                        // bindingAdapterPosition can be NO_POSITION (-1) while the layout is
                        // changing. getOrNull then returns null, and so does a failed cast, so the
                        // tap is ignored.
                        val item = items.getOrNull(bindingAdapterPosition) as? FirstBrandNameListItem
                        item?.let { clickListener.onBrandClicked(it.name) }
                    }
                }
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_brand, parent, false)
                BrandViewHolder(view).apply {
                    itemView.setOnClickListener {
                        val item = items.getOrNull(bindingAdapterPosition) as? BrandNameListItem
                        item?.let { clickListener.onBrandClicked(it.name) }
                    }
                }
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_brand_divider, parent, false)
                // No click listener is set, so dividers do not react to taps.
                DividerViewHolder(view)
            }
            else -> error("Unknown viewType: $viewType used in BrandAdapter")
        }
    }

    override fun onBindViewHolder(holder: BrandAdapter.BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(brandItems: List<ListItem>) {
        items.clear()
        items.addAll(brandItems)
        // Every row is rebound because there is no diffing. Call this on the main thread.
        notifyDataSetChanged()
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ListItem)
    }

    class LetterViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The binding is created on the first bind and reused for every later rebind of this
         * holder, with no locking.
         */
        private val binding by lazy(LazyThreadSafetyMode.NONE) { ListItemBrandBinding.bind(itemView) }
        override fun bind(item: ListItem) {
            (item as? FirstBrandNameListItem)?.let {
                binding.nameText.text = it.name
                // The first character goes in the letter badge, next to the full name.
                binding.characterText.text = it.name.substring(0, 1)
            }
        }
    }

    class BrandViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding by lazy(LazyThreadSafetyMode.NONE) { ListItemBrandBinding.bind(itemView) }
        override fun bind(item: ListItem) {
            (item as? BrandNameListItem)?.let {
                binding.nameText.text = it.name
            }
        }
    }

    class DividerViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Dividers show no item data.
         */
        override fun bind(item: ListItem) = Unit
    }

    interface OnBrandClickListener {
        fun onBrandClicked(brandName: String)
    }
}
