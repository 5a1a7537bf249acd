/*
 * Copies the presenter's year set into a list for access by position and renders each year as
 * text; a tap goes to the shared presenter.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.year

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

/**
 * One row per model year; a tapped row is handed to the presenter.
 */
class VehicleYearAdapter @Inject constructor(
    private val presenter: VehicleYearPresenter
) : RecyclerView.Adapter<VehicleYearAdapter.YearViewHolder>() {

    private val years = ArrayList<Int>()

    /** Keeps the order of the set. */
    fun setModelYears(modelYears: Set<Int>) {
        years.clear()
        years.addAll(modelYears)
        // Redraws all rows after each replacement.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = years.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_vehicle_option, parent, false) as TextView
        return YearViewHolder(view).apply {
            // Looks up the year at tap time; an unbound holder reports NO_POSITION, for which
            // getOrNull returns null, so the tap is dropped.
            itemView.setOnClickListener { years.getOrNull(bindingAdapterPosition)?.let { presenter.onYearSelected(it) } }
        }
    }

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        holder.text.text = years[position].toString()
    }

    class YearViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
