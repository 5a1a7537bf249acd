/*
 * Holds its own copy of the model names and renders each one into a TextView row; a tap goes
 * straight to the shared presenter.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.model

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

/**
 * One row per model; a tapped row is handed to the presenter.
 */
class VehicleModelAdapter @Inject constructor(
    private val presenter: VehicleModelPresenter
) : RecyclerView.Adapter<VehicleModelAdapter.ModelViewHolder>() {

    private val models = ArrayList<String>()

    fun setModels(modelsList: List<String>) {
        models.clear()
        models.addAll(modelsList)
        // Redraws every row, because no per-row change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = models.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_vehicle_option, parent, false) as TextView
        return ModelViewHolder(view).apply {
            // The listener is set once per holder and looks up the row at tap time; a holder that
            // is no longer bound reports NO_POSITION (-1), for which getOrNull returns null, so
            // the tap is ignored.
            itemView.setOnClickListener { models.getOrNull(bindingAdapterPosition)?.let { presenter.onModelSelected(it) } }
        }
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        holder.text.text = models[position]
    }

    class ModelViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
