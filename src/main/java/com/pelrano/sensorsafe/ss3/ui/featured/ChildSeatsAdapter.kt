/*
 * Shows registered and newly scanned seats in one RecyclerView list. updateStateView rebuilds the
 * whole list from a StateView, putting registered devices first and then scanned seats not already
 * registered, and redraws every row. getItemViewType picks a layout by whether an item is a
 * StatefulView. The two inner view holders fill the row and send button taps to the injected
 * RelayPresenter, which must be set before any tap is handled.
 */
package com.pelrano.sensorsafe.ss3.ui.featured

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.devicestate.DiscoveredSeatView
import app.devicestate.Identifiable
import app.devicestate.StateView
import app.devicestate.StatefulView
import app.relay.RelayPresenter
import app.ui.binding.RegisteredDeviceBinding
import app.ui.binding.ScannedDeviceBinding
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

/**
 * Dagger builds this through the empty constructor and then sets presenter by field injection.
 */
class ChildSeatsAdapter @Inject constructor(
) : RecyclerView.Adapter<ChildSeatsAdapter.BaseViewHolder>() {

    /**
     * Replaced as a whole by updateStateView rather than edited in place.
     */
    private var items: MutableList<Identifiable> = mutableListOf()

    @Inject
    lateinit var presenter: RelayPresenter

    /**
     * Example: registered [A] and discovered [A, B] give items [A, B], with A as the registered
     * row. The registered identifier list is rebuilt for each seat tested. notifyDataSetChanged
     * rebinds every row, since no diff is computed.
     */
    fun updateStateView(stateView: StateView) {
        val registeredDevices = stateView.registeredDevices
        val scannedDevices = stateView.scanning.discoveredSeats.filter { seat ->
            seat.identifier !in stateView.registeredDevices.map { device -> device.identifier }
        }
        items = (registeredDevices + scannedDevices).toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Any StatefulView gets the registered layout; every other item gets the scanned one.
        return if (items[position] is StatefulView) {
            TYPE_REGISTERED_DEVICE
        } else {
            TYPE_SCANNED_DEVICE
        }
    }

    /**
     * Unknown view types throw, since getItemViewType returns only the two constants.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            TYPE_REGISTERED_DEVICE -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.list_item_registered_device, viewGroup, false)
                RegisteredDeviceViewHolder(view)
            }
            TYPE_SCANNED_DEVICE -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.list_item_scanned_device, viewGroup, false)
                ScannedDeviceViewHolder(view)
            }
            else -> throw IllegalStateException(
                "Unknown viewType: $viewType " +
                        "used in ChildSeatsAdapter"
            )
        }

    /**
     * Returns the view position unchanged, as the list has no header or other extra rows.
     */
    private fun toDataPosition(viewPosition: Int): Int {
        return viewPosition
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, viewPosition: Int) {
        val dataPosition = toDataPosition(viewPosition)
        viewHolder.bind(items[dataPosition])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both row types bind an Identifiable, so onBindViewHolder need not know which holder it
     * received.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(child: Identifiable)
    }

    /**
     * Inner so its click handler can reach the adapter's presenter.
     */
    inner class RegisteredDeviceViewHolder(
        itemView: View
    ) : BaseViewHolder(itemView) {
        private val binding by lazy(LazyThreadSafetyMode.NONE) { RegisteredDeviceBinding.bind(itemView) }

        /**
         * Items that are not a StatefulView are skipped, leaving whatever the recycled row last
         * showed.
         */
        override fun bind(child: Identifiable) {
            if (child is StatefulView) {
                val registeredIdentifier = child.identifier
                binding.registeredDeviceName.text = registeredIdentifier
                binding.registeredRemove.setOnClickListener {
                    onRemoveClick(
                        registeredIdentifier,
                        it
                    )
                }

                val connectButton = binding.registeredDeviceConnecting
                connectButton.text = child.connectionState.name

                // Connected rows hide the connection button and show the switch layout with the
                // item's string form; other rows do the reverse. Both branches set both views
                // because recycled rows may carry the other state.
                if (child.connectionState.isConnected) {
                    connectButton.visibility = View.GONE
                    binding.allSwitchLayout.visibility = View.VISIBLE
                    binding.switchDataText.text = "${child}"
                } else {
                    connectButton.visibility = View.VISIBLE
                    binding.allSwitchLayout.visibility = View.GONE
                }
            }
        }

        private fun onRemoveClick(seatResourceId: String, view: View) {
            presenter.sendConnectCommand(seatResourceId)
        }
    }

    inner class ScannedDeviceViewHolder(
        itemView: View
    ) : BaseViewHolder(itemView) {
        private val binding by lazy(LazyThreadSafetyMode.NONE) { ScannedDeviceBinding.bind(itemView) }

        /**
         * Both the name and the info text show the identifier. Info is set only for a
         * DiscoveredSeatView, so for other items it keeps the recycled row's old text.
         */
        override fun bind(child: Identifiable) {
            val scannedIdentifier = child.identifier

            binding.scannedDeviceName.text = scannedIdentifier
            if (child is DiscoveredSeatView) {
                val deviceName = child.identifier
                binding.scannedInfo.text = deviceName
            }
            // The listeners capture this bind's item and are replaced on each rebind, so a
            // recycled row acts on its current item.
            binding.scannedRemoveButton.setOnClickListener { onRemoveClick(child, it) }
            binding.scannedConnectButton.setOnClickListener { onSelectClick(child, it) }
        }

        private fun onRemoveClick(scannedDevice: Identifiable, view: View) {
            presenter.sendConnectCommand(scannedDevice.identifier)
        }

        /**
         * Only DiscoveredSeatView items send a product command; for other items the tap does
         * nothing.
         */
        private fun onSelectClick(scannedDevice: Identifiable, view: View) {
            if (scannedDevice is DiscoveredSeatView) {
                presenter.sendProductCommand(scannedDevice.identifier)
            }
        }
    }

    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder; the two values only need
     * to differ.
     */
    companion object {
        private const val TYPE_REGISTERED_DEVICE = 0
        private const val TYPE_SCANNED_DEVICE = 1
    }

}
