/*
 * A ListAdapter over ProductInfo: each submitted list is diffed with SeatDiff, and each bound row
 * shows the seat name with an unchecked radio button. Tapping the row passes that seat to the
 * presenter.
 */
package com.pelrano.sensorsafe.ui.onboarding.seatselection.type

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.factories.ProductInfo
import app.ui.binding.CustomSelectionItemBinding
import javax.inject.Inject

/**
 * The vendor's seats by name; a tap hands the seat to the screen's presenter.
 */
class TypeSelectionAdapter @Inject constructor(
    private val presenter: TypeSelectionPresenter
) : ListAdapter<ProductInfo, TypeSelectionAdapter.SeatViewHolder>(SeatDiff) {

    class SeatViewHolder(val binding: CustomSelectionItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SeatViewHolder(CustomSelectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SeatViewHolder, position: Int) {
        val seat = getItem(position)
        holder.binding.valueText.text = seat.name
        /**
         * Set on every bind so that a recycled row never keeps a checked state.
         */
        holder.binding.radioButton.isChecked = false
        /**
         * Set again on each bind, so the listener always holds the seat now at this position.
         */
        holder.binding.layout.setOnClickListener { presenter.onSeatSelected(seat) }
    }

    private object SeatDiff : DiffUtil.ItemCallback<ProductInfo>() {
        /**
         * Rows are matched by slug, and rows with equal content are not rebound.
         */
        override fun areItemsTheSame(oldItem: ProductInfo, newItem: ProductInfo) = oldItem.slug == newItem.slug
        override fun areContentsTheSame(oldItem: ProductInfo, newItem: ProductInfo) = oldItem == newItem
    }
}
