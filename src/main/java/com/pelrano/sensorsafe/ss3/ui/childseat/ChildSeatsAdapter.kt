/*
 * Shows a RecyclerView list of child seats built from a device state snapshot. updateFromState
 * merges the registered devices with the scanned seats that are not yet registered, replaces the
 * whole list and redraws it. getItemViewType picks a view type from each item's runtime type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item to that
 * holder's bind. Both holders pass taps to the injected presenter.
 */
package com.pelrano.sensorsafe.ss3.ui.childseat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RegisteredDeviceBinding
import app.ui.binding.ScannedDeviceBinding
import app.devicestate.StateView as ChildSeatState
import app.devicestate.StatefulView as RegisteredDevice
import app.devicestate.DiscoveredSeatView as ScannedDevice
import app.devicestate.Identifiable as SeatListItem
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class ChildSeatsAdapter @Inject constructor() :
    RecyclerView.Adapter<ChildSeatsAdapter.BaseSeatViewHolder>() {

    /**
     * Field-injected, so it must be set before any row is tapped, because reading an unset
     * lateinit throws.
     */
    @Inject
    lateinit var presenter: ChildSeatPresenter

    abstract class BaseSeatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Implement an abstract bind where each inner instance of BaseSeatViewHolder must implement its own binding logic.
        abstract fun bind(item: SeatListItem)
    }

    fun updateFromState(stateView: ChildSeatState) {
        // Registered devices come first
        val registeredDeviceItems: List<SeatListItem> = stateView.registeredDevices

        // Add the scanned items that are not already registered
        val unregisteredDeviceItems: List<SeatListItem> = stateView.scanning.discoveredSeats.filterNot {
            // The registered identifiers are rebuilt for each scanned seat. For example,
            // registered A, B and scanned B, C give items A, B, C, with B shown once as
            // registered.
            stateView.registeredDevices.map { it.identifier }.contains(it.identifier)
        }
        items =
            (registeredDeviceItems + unregisteredDeviceItems).toMutableList()
        // The whole list is replaced, so a full redraw is signalled rather than per-item changes.
        notifyDataSetChanged()
    }

    // Pattern matching our view holders acting as a ViewHolder factory based on the viewType int
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSeatViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // These ordinals match the ones getItemViewType returns. Inflating with attachToRoot
            // false leaves the attaching to RecyclerView.
            ViewType.REGISTERED_DEVICE.ordinal -> {
                val viewHolderView = layoutInflater.inflate(
                    R.layout.list_item_registered_device, parent, false
                )
                RegisteredDeviceViewHolder(viewHolderView)
            }
            ViewType.SCANNED_DEVICE.ordinal -> {
                val viewHolderView = layoutInflater.inflate(
                    R.layout.list_item_scanned_device, parent, false
                )
                ScannedDeviceViewHolder(viewHolderView)
            }
            else -> throw IllegalStateException("Unknown viewType: $viewType used in ChildSeatsAdapter")
        }
    }

    override fun onBindViewHolder(holder: BaseSeatViewHolder, position: Int) {
        holder.bind(items[validatePosition(position)])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // An item that is neither type gets the scanned layout, whose holder binds any item by its
        // identifier.
        return when (item) {
            is RegisteredDevice -> ViewType.REGISTERED_DEVICE.ordinal
            is ScannedDevice -> ViewType.SCANNED_DEVICE.ordinal
            else -> ViewType.SCANNED_DEVICE.ordinal
        }
    }

    // Make sure to update the total number of ViewTypes when you add one, and update the ViewHolder Factory above
    private enum class ViewType { REGISTERED_DEVICE, SCANNED_DEVICE }

    /**
     * Starts empty, so no rows show until updateFromState runs.
     */
    private var items: List<SeatListItem> = listOf()

    // Returns the position unchanged.
    private fun validatePosition(position: Int): Int {
        return position
    }

    inner class RegisteredDeviceViewHolder(itemView: View) : BaseSeatViewHolder(itemView) {
        /**
         * Created on the first bind call. NONE skips locking, so this first access must happen on
         * one thread.
         */
        private val binding by lazy(LazyThreadSafetyMode.NONE) { RegisteredDeviceBinding.bind(itemView) }

        override fun bind(item: SeatListItem) {
            if (item is RegisteredDevice) {
                val identifier = item.identifier
                binding.registeredDeviceName.text = identifier

                binding.root.setOnClickListener {
                    presenter.selectDevice(identifier)
                }

                binding.registeredDeviceConnecting.text = item.connectionState.name

                // Both branches set both visibilities because holders are recycled. Without this,
                // a row bound while connected and later bound while disconnected would keep its
                // switches shown.
                when (item.connectionState.isConnected) {
                    true -> {
                        binding.registeredDeviceConnecting.visibility = View.GONE
                        binding.allSwitchLayout.visibility = View.VISIBLE
                        binding.switchDataText.text = item.toString()
                    }
                    false -> {
                        binding.registeredDeviceConnecting.visibility = View.VISIBLE
                        binding.allSwitchLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    inner class ScannedDeviceViewHolder(itemView: View) : BaseSeatViewHolder(itemView) {
        private val binding by lazy(LazyThreadSafetyMode.NONE) { ScannedDeviceBinding.bind(itemView) }

        override fun bind(item: SeatListItem) {
            binding.scannedDeviceName.text = item.identifier
            // scannedInfo is only filled for discovered seats.
            if (item is ScannedDevice) {
                binding.scannedInfo.text = item.identifier
            }

            binding.root.setOnClickListener {
                presenter.selectDevice(item.identifier)
            }

            // The connect tap only reaches the presenter for discovered seats. For any other item
            // it does nothing.
            binding.scannedConnectButton.setOnClickListener {
                if (item is ScannedDevice) {
                    presenter.connectDevice(item.identifier)
                }
            }
        }
    }
}
