/*
 * Feeds the settings device list in a RecyclerView, turning each UiDevice into one of three rows:
 * a dongle row, a connected CalraZo row, or a not-connected CalraZo row. getItemViewType picks the
 * row type from the item's class and isConnected. onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder repeats the same test to cast the holder and fill it. Row clicks go to the
 * field-injected presenter. Images load through one lazily built Picasso, and DeviceDiffCallback
 * decides which rows ListAdapter redraws when a new list is submitted.
 */
package com.pelrano.sensorsafe.ui.settings.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SettingsCalraZoBinding
import app.ui.binding.SettingsChestObdBinding
import com.pelrano.sensorsafe.data.model.db.Seat
import com.pelrano.sensorsafe.data.model.ui.UiCalraZo
import com.pelrano.sensorsafe.data.model.ui.UiDevice
import com.pelrano.sensorsafe.data.model.ui.UiDongle
import com.ralnetra.sensorsafe.R
import com.squareup.picasso.Picasso
import app.extensions.loadInto
import app.extensions.setVisible
import image.CircleTransformation
import javax.inject.Inject
import resources.ResourceProvider
import app.settings.SettingsPresenter

class SettingsDeviceAdapter @Inject constructor(
    private val context: Context
) : ListAdapter<UiDevice, SettingsDeviceAdapter.DeviceViewHolder>(
    DeviceDiffCallback
) {

    /**
     * Field-injected after construction, so it must be set before any row is clicked. Each click
     * listener reads it only when the click happens.
     */
    @Inject
    lateinit var presenter: SettingsPresenter
    @Inject
    lateinit var res: ResourceProvider

    /**
     * A UiDongle gives 0 and a connected UiCalraZo gives 1. Anything else gives 2; for example, a
     * disconnected UiCalraZo gives 2. Items reaching that last branch must be UiCalraZo, because
     * the bind step casts them.
     */
    override fun getItemViewType(position: Int): Int {
        val device = getItem(position)
        return when {
            device is UiDongle -> TYPE_CHEST_OBD
            device is UiCalraZo && device.isConnected -> TYPE_CHEST_CLIP
            else -> TYPE_CHEST_CLIP_OFFSET
        }
    }

    /**
     * These conditions must stay identical to getItemViewType. If they differ, the holder cast
     * fails at runtime.
     */
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = getItem(position)
        when {
            device is UiDongle -> (holder as DongleViewHolder).bind(device)
            device is UiCalraZo && device.isConnected -> (holder as CalraZoViewHolder).bind(device)
            else -> (holder as CalraZoOffsetViewHolder).bind(device as UiCalraZo)
        }
    }

    /**
     * Types 1 and 2 inflate the same chest clip layout. They differ only in how their holders bind
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return when (viewType) {
            TYPE_CHEST_OBD -> DongleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_settings_obd, parent, false)
            )
            TYPE_CHEST_CLIP -> CalraZoViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_settings_chest_clip, parent, false)
            )
            else -> CalraZoOffsetViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_settings_chest_clip, parent, false)
            )
        }
    }

    inner class DongleViewHolder(itemView: View) : DeviceViewHolder(itemView) {
        /**
         * Bound once per holder on first access. NONE means no locking, so it must only be used
         * from the thread that binds rows.
         */
        val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsChestObdBinding.bind(itemView) }

        fun bind(uiDevice: UiDevice) {
            uiDevice as UiDongle
            // A click passes the dongle's sensorDevice, not the UI model, to the presenter.
            itemView.setOnClickListener { presenter.onSensorDeviceClicked(uiDevice.sensorDevice) }

            // The name is set only when carDetail is non-null and its description is non-empty.
            // Otherwise a recycled row keeps its earlier name text.
            uiDevice.carDetail?.run {
                if (description.isNotEmpty()) {
                    binding.nameText.setText(description)
                }
            }

            // The two branches cover both values of isConnected, so the state text is set on every
            // bind.
            if (uiDevice.isConnected) {
                binding.stateText.setText(R.string.connected)
            } else if (!uiDevice.isConnected) {
                binding.stateText.setText(R.string.disconnected)
            }
        }
    }

    inner class CalraZoViewHolder(itemView: View) : DeviceViewHolder(itemView) {

        val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsCalraZoBinding.bind(itemView) }

        fun bind(uiDevice: UiDevice) {
            uiDevice as UiCalraZo
            // The MAC address is the fallback label. It is overwritten below when a seat is
            // present.
            binding.clipName.setText(uiDevice.macAddress)

            // With no seat, the row's click listener is cleared and no icons are set by this call.
            // A recycled view keeps whatever images it had from its last bind.
            itemView.setOnClickListener(null)
            uiDevice.seat?.let { seat: Seat ->
                itemView.setOnClickListener { presenter.onSeatSelected(seat) }

                bindVendorIcon(binding.clipVendorIcon, seat.vendorIcon)

                if (seat.name.isNotEmpty()) {
                    binding.clipName.setText(seat.name)
                } else {
                    binding.clipName.setText(seat.defaultName)
                }

                // Only a non-null, non-empty custom icon URL is drawn with a circle crop. If
                // seatCustomIcon is null or "", the seat's default icon URL is loaded with no
                // transformation.
                if (!seat.seatCustomIcon.isNullOrEmpty()) {
                    bindCustomIcon(binding.clipImage, seat.seatCustomIcon)
                } else {
                    bindDefaultIcon(binding.clipImage, seat.seatIconUrl)
                }
            }

            if (uiDevice.isConnected) {
                binding.clipState.setText(R.string.connected)
            } else if (!uiDevice.isConnected) {
                binding.clipState.setText(R.string.disconnected)
            }
        }
    }

    inner class CalraZoOffsetViewHolder(itemView: View) : DeviceViewHolder(itemView) {

        val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsCalraZoBinding.bind(itemView) }

        fun bind(uiDevice: UiDevice) {
            uiDevice as UiCalraZo
            // The offset view is hidden on every bind. Since CalraZoViewHolder never touches it,
            // its visibility there comes from the layout.
            binding.clipOffset.setVisible(false)
            binding.clipName.setText(uiDevice.macAddress)

            itemView.setOnClickListener(null)
            uiDevice.seat?.let { seat: Seat ->
                itemView.setOnClickListener { presenter.onSeatSelected(uiDevice.seat) }

                bindVendorIcon(binding.clipVendorIcon, seat.vendorIcon)

                if (seat.name.isNotEmpty()) {
                    binding.clipName.setText(seat.name)
                } else {
                    binding.clipName.setText(seat.defaultName)
                }

                if (!seat.seatCustomIcon.isNullOrEmpty()) {
                    bindCustomIcon(binding.clipImage, seat.seatCustomIcon)
                } else {
                    bindDefaultIcon(binding.clipImage, seat.seatIconUrl)
                }
            }

            if (uiDevice.isConnected) {
                binding.clipState.setText(R.string.connected)
            } else if (!uiDevice.isConnected) {
                binding.clipState.setText(R.string.disconnected)
            }
        }
    }

    /**
     * Common base type, so onCreateViewHolder can return any of the three holders.
     */
    abstract class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Built from the adapter's context on first image load. It is then reused for every row.
     */
    private val picasso: Picasso by lazy(LazyThreadSafetyMode.NONE) { Picasso.Builder(context).build() }

    /**
     * All calls share one Picasso instance built from the adapter's context across rows.
     */
    private fun bindCustomIcon(view: ImageView, url: String) {
        view.loadInto(picasso, url, ScaleType.FIT_CENTER, CircleTransformation())
    }

    /**
     * Same loading as bindCustomIcon but without the circle transformation.
     */
    private fun bindDefaultIcon(view: ImageView, url: String) {
        view.loadInto(picasso, url, ScaleType.FIT_CENTER)
    }

    /**
     * Loads straight through Picasso with no scale type passed here, so the ImageView's own scale
     * type applies.
     */
    private fun bindVendorIcon(view: ImageView, url: String) {
        picasso.load(url).into(view)
    }

    companion object {

        /**
         * The three view type codes must stay distinct, or rows of different types would share
         * recycled holders.
         */
        private const val TYPE_CHEST_OBD = 0
        private const val TYPE_CHEST_CLIP = 1
        private const val TYPE_CHEST_CLIP_OFFSET = 2
    }

    object DeviceDiffCallback : DiffUtil.ItemCallback<UiDevice>() {
        /**
         * Identity is full equality of the two items rather than a key such as the MAC address. So
         * areContentsTheSame is only consulted for pairs that are already equal.
         */
        override fun areItemsTheSame(oldItem: UiDevice, newItem: UiDevice) = oldItem == newItem

        /**
         * Dongles match on car and isConnected, and CalraZo items match on macAddress, isConnected
         * and seat. For example, two UiCalraZo items that differ only in seat return false, so the
         * row is rebound.
         */
        override fun areContentsTheSame(oldItem: UiDevice, newItem: UiDevice): Boolean {
            if (oldItem is UiDongle && newItem is UiDongle) {
                if (oldItem.car == newItem.car && oldItem.isConnected == newItem.isConnected) {
                    return true
                }
            }

            if (oldItem is UiCalraZo && newItem is UiCalraZo) {
                if (oldItem.macAddress == newItem.macAddress
                    && oldItem.isConnected == newItem.isConnected
                    && oldItem.seat == newItem.seat
                ) {
                    return true
                }
            }

            // Reached for mixed types (a dongle against a CalraZo) or when any compared field
            // differs.
            return false
        }
    }
}
