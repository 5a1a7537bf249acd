/*
 * RecyclerView adapter for a single-choice list of rows, each with a radio button and a label.
 * Items carry a value, an optional label resource and a mutable selected flag. A row click flips
 * flags on the list's own items, notifies the affected rows directly and reports the new choice,
 * or null, to the callback.
 */
package selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CustomSelectionItemBinding

class SelectionAdapter<T> constructor(private val callback: Callback<in T>) : ListAdapter<SelectionAdapter.SelectionItem<T>, RecyclerView.ViewHolder>(SelectionAdapter.SelectionDiffCallback<T>()) {

    class SelectionDiffCallback<T> : DiffUtil.ItemCallback<SelectionItem<T>>() {

        /**
         * Only the selected flag counts as content, so items with equal values and matching flags
         * are not rebound even if their labels differ.
         */
        override fun areContentsTheSame(oldItem: SelectionItem<T>, newItem: SelectionItem<T>): Boolean {
            return oldItem.selected == newItem.selected
        }

        /**
         * Items count as the same entry when their values are equal, so values should be distinct
         * within one list.
         */
        override fun areItemsTheSame(oldItem: SelectionItem<T>, newItem: SelectionItem<T>): Boolean {
            return oldItem.value == newItem.value
        }
    }

    class SelectionItem<V>(
            val labelResId: Int? = null,
            val value: V,
            var selected: Boolean = false)

    inner class SelectionViewHolder(private val binding: CustomSelectionItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(customSelectionItem: SelectionItem<T>, position: Int) {
            binding.apply {
                radioButton.isChecked = customSelectionItem.selected
                layout.setOnClickListener { view -> onItemClick(this@SelectionAdapter, customSelectionItem, position, view) }
            }
            binding.valueText.text = if (customSelectionItem.labelResId != null) {
                itemView.resources.getString(customSelectionItem.labelResId) ?: "${customSelectionItem.value}"
            } else {
                "${customSelectionItem.value}"
            }
        }

        // Only one item can be selected at a time; clicking the selected item clears the selection.
        private fun onItemClick(adapter: SelectionAdapter<T>, customSelectionItem: SelectionItem<T>, position: Int, view: View) {
            // Example: a is selected and the user clicks b, so a is cleared and its row notified,
            // b is selected and b is reported. Clicking b again finds b itself, skips the
            // clearing, deselects it and reports null.
            adapter.currentList.firstOrNull { it.selected }?.also {
                // This is a reference comparison, because SelectionItem overrides no equals, so
                // another item with an equal value still counts as different.
                if (customSelectionItem != it) {
                    it.selected = false
                    adapter.notifyItemChanged(adapter.currentList.indexOf(it))
                }
            }
            customSelectionItem.selected = !customSelectionItem.selected
            adapter.notifyItemChanged(position)
            if (customSelectionItem.selected) {
                adapter.callback.onSelected(customSelectionItem.value)
            } else {
                adapter.callback.onSelected(null)
            }
        }
    }

    /**
     * The adapter takes Callback<in T>, so a callback written for a supertype of T is accepted.
     */
    interface Callback<V> {
        fun onSelected(value: V?)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only SelectionViewHolder instances.
        val item = getItem(position)
        (holder as SelectionAdapter<T>.SelectionViewHolder).bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CustomSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectionViewHolder(binding)
    }
}
