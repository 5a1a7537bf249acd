/*
 * Displays the settings device list in a RecyclerView, with one row layout for each of the three
 * device kinds: two sensor variants and a dongle. getItemViewType maps each item's subtype to a
 * view type constant. onCreateViewHolder inflates the matching layout into a holder of that kind,
 * and onBindViewHolder casts the item back to the subtype that holder expects, so these three
 * mappings must stay in step. Row clicks go to the injected presenter and images load through the
 * injected Picasso. DeviceDiffCallback lets a submitted list update only the rows it finds
 * changed.
 */
package app.di.devices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hideView
import app.extensions.loadInto
import app.extensions.setVisible
import app.extensions.showView
import app.settings.devices.SettingsDevicesSS2CalraZo as SS2CalraZoDevice
import app.settings.devices.SettingsDevicesSS2Dongle as SS2DongleDevice
import app.settings.devices.SettingsDevicesSS3CalraZo as SS3CalraZoDevice
import app.settings.devices.SettingsDevice
import app.ui.binding.DongleDeviceItemBinding
import app.ui.binding.SettingsSs2DeviceItemBinding
import app.ui.binding.SettingsSs3DeviceItemBinding
import com.ralnetra.sensorsafe.R
import com.squareup.picasso.Picasso
import image.CircleTransformation
import javax.inject.Inject

class SettingsDevicesAdapter @Inject constructor(val presenter: SettingsDevicesPresenter, val picasso: Picasso) :
    ListAdapter<SettingsDevice, SettingsDevicesAdapter.BaseDeviceViewHolder>(DeviceDiffCallback()) {

    /**
     * Any SettingsDevice subtype other than the three handled here throws, so a new device kind
     * needs its own constant, layout and holder. Example: an SS2 dongle item yields TYPE_DONGLE
     * (2), which leads to the dongle layout and DongleViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (val itemType = currentList[position]) {
        is SS3CalraZoDevice -> TYPE_SS3_CALRAZO
        is SS2CalraZoDevice -> TYPE_SS2_CALRAZO
        is SS2DongleDevice -> TYPE_DONGLE
        else -> {
            throw IllegalStateException("Unknown itemType: $itemType is used in ${SettingsDevicesAdapter::class.java.simpleName} $ON_GET_ITEM_VIEW_TYPE_MESSAGE")
        }
    }

    /**
     * viewType only ever holds a value returned by getItemViewType, so the else branch is reached
     * only if the two mappings drift apart. Inflating with attachToRoot false leaves adding the
     * row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDeviceViewHolder =
        when (viewType) {
            TYPE_SS3_CALRAZO -> Ss3DeviceViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_device_ss3, parent, false
                                                                                                 ))
            TYPE_SS2_CALRAZO -> Ss2DeviceViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_device_ss2, parent, false
                                                                                                 ))
            TYPE_DONGLE -> DongleViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_device_dongle, parent, false
                                                                                       ))
            else -> throw IllegalStateException("Unknown viewType: $viewType is used in ${SettingsDevicesAdapter::class.java.simpleName} $ON_CREATE_VIEW_HOLDER_MESSAGE")
        }

    /**
     * The casts hold because each holder was created for the view type of an item of that same
     * subtype. The dongle holder takes no position because its separator comes from the item
     * instead.
     */
    override fun onBindViewHolder(viewHolder: BaseDeviceViewHolder, position: Int) {
        when (viewHolder) {
            is Ss3DeviceViewHolder -> viewHolder.bind(getItem(position) as SS3CalraZoDevice, position)
            is Ss2DeviceViewHolder -> viewHolder.bind(getItem(position) as SS2CalraZoDevice, position)
            is DongleViewHolder -> viewHolder.bind(getItem(position) as SS2DongleDevice)
            else -> {
                throw IllegalStateException("Unknown viewHolder: $viewHolder is used in ${SettingsDevicesAdapter::class.java.simpleName} $ON_BIND_VIEW_HOLDER_MESSAGE")
            }
        }
    }

    /**
     * True only for the final item; with three items, position 2 is the last. On an empty list the
     * target is -1, which no bound position matches.
     */
    private fun isLastPosition(position: Int) = position == currentList.size - 1

    inner class Ss3DeviceViewHolder(itemView: View) : BaseDeviceViewHolder(itemView) {

        /**
         * Created on first bind and then reused each time the holder is recycled. It takes no lock
         * because binding happens on the main thread.
         */
        private val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsSs3DeviceItemBinding.bind(itemView) }

        fun bind(ss3CalraZo: SS3CalraZoDevice, position: Int) {
            // Set again on every bind so that a recycled holder reports the item it now shows, not
            // the one it showed before.
            itemView.setOnClickListener { presenter.onDeviceClicked(ss3CalraZo) }

            binding.run {

                // Hidden on the last row and explicitly shown otherwise, so a recycled view never
                // keeps a stale visibility.
                settingsSs3DeviceSeparator.setVisible(!isLastPosition(position))

                // A null or blank logo hides the view rather than leaving the previous item's logo
                // on a reused row.
                if (!ss3CalraZo.vendorLogo.isNullOrBlank()) {
                    settingsSs3DeviceItemLogoImageView.loadInto(picasso, ss3CalraZo.vendorLogo)
                    settingsSs3DeviceItemLogoImageView.showView()
                } else {
                    settingsSs3DeviceItemLogoImageView.hideView()
                }

                // The device image is cropped to a circle, with a gray circle shown until it
                // loads.
                binding.settingsSs3DeviceItemImageView.loadInto(picasso, ss3CalraZo.deviceImage, transformation = CircleTransformation(), placeholder = R.drawable.bg_cool_gray_circle)

                nameText.text = ss3CalraZo.deviceName
                // The status text depends on the connection flag alone.
                connectionStatus.text = if (ss3CalraZo.isConnected) itemView.context.getString(R.string.connected)
                else itemView.context.getString(R.string.disconnected)
            }
        }
    }

    inner class Ss2DeviceViewHolder(itemView: View) : BaseDeviceViewHolder(itemView) {

        private val binding by lazy(LazyThreadSafetyMode.NONE) { SettingsSs2DeviceItemBinding.bind(itemView) }

        fun bind(ss2CalraZo: SS2CalraZoDevice, position: Int) {
            itemView.setOnClickListener { presenter.onDeviceClicked(ss2CalraZo) }

            binding.run {
                if (!ss2CalraZo.vendorLogo.isNullOrBlank()) {
                    deviceItemLogoImageView.loadInto(picasso, ss2CalraZo.vendorLogo)
                    deviceItemLogoImageView.showView()
                } else {
                    deviceItemLogoImageView.hideView()
                }

                // Falls back to the seat image when no device image is set.
                deviceItemImageView.loadInto(
                    picasso,
                    ss2CalraZo.deviceImage ?: ss2CalraZo.deviceSeatImage,
                    transformation = CircleTransformation(),
                    placeholder = R.drawable.bg_cool_gray_circle
                                            )

                deviceItemName.text = ss2CalraZo.deviceName

                // isLastAttached is passed as the separator flag, which only counts while the
                // device is connected.
                updateConnectionState(
                    position,
                    ss2CalraZo.isLastAttached,
                    ss2CalraZo.isConnected,
                    itemView.context,
                    deviceItemConnectionStatus,
                    deviceItemLayout,
                    deviceItemSeparator
                                     )
            }
        }

        /**
         * Shows the connection state, shifts the holder's start padding to match it
         * and hides the separator on the last item.
         */
        private fun updateConnectionState(
            position: Int,
            shouldSeparatorBeVisible: Boolean,
            isConnected: Boolean,
            viewContext: Context,
            statusView: TextView,
            layout: ConstraintLayout,
            separator: View) {
            viewContext.resources.run {
                when {
                    isConnected -> {
                        statusView.text = getString(R.string.connected)
                        // Only the left padding changes: dimension d5 when connected, d1 when
                        // disconnected. Top, right and bottom are read back from the layout so
                        // they stay as they were.
                        layout.setPadding(
                            getDimension(R.dimen.d5).toInt(),
                            layout.paddingTop,
                            layout.paddingRight,
                            layout.paddingBottom
                                         )

                        // When connected, the separator shows only if the row is not last and the
                        // flag is true. For example, a connected middle row with the flag false
                        // has no separator.
                        separator
                            .setVisible(
                                if (isLastPosition(position)) {
                                    false
                                } else {
                                    shouldSeparatorBeVisible
                                }
                                       )

                    }
                    // When disconnected, the flag is ignored and the separator shows on every row
                    // except the last.
                    !isConnected -> {
                        statusView.text = getString(R.string.disconnected)
                        layout.setPadding(
                            getDimension(R.dimen.d1).toInt(),
                            layout.paddingTop,
                            layout.paddingRight,
                            layout.paddingBottom
                                         )
                        separator
                            .setVisible(!isLastPosition(position))
                    }
                }
            }
        }
    }

    inner class DongleViewHolder(itemView: View) : BaseDeviceViewHolder(itemView) {
        private val binding by lazy(LazyThreadSafetyMode.NONE) { DongleDeviceItemBinding.bind(itemView) }
        fun bind(ss2Dongle: SS2DongleDevice) {
            itemView.setOnClickListener { presenter.onDeviceClicked(ss2Dongle) }

            binding.run {
                // Unlike the sensor rows, the dongle separator follows the item's own
                // showSeparator flag, not its position.
                settingsDongleDeviceItemSeparator.setVisible(ss2Dongle.showSeparator)
                nameText.text = ss2Dongle.deviceName
                connectionStatus.text = if (ss2Dongle.isConnected) itemView.context.getString(R.string.connected)
                else itemView.context.getString(R.string.disconnected)
            }
        }
    }

    /**
     * Common parent type so that one adapter can hold all three holder kinds. It adds nothing to
     * RecyclerView.ViewHolder.
     */
    abstract class BaseDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class DeviceDiffCallback : DiffUtil.ItemCallback<SettingsDevice>() {
        /**
         * Items of different subtypes never count as the same item; items of the same subtype
         * match only when equals returns true.
         */
        override fun areItemsTheSame(oldItem: SettingsDevice, newItem: SettingsDevice): Boolean {
            return when {
                oldItem is SS3CalraZoDevice && newItem is SS3CalraZoDevice -> oldItem == newItem
                oldItem is SS2CalraZoDevice && newItem is SS2CalraZoDevice -> oldItem == newItem
                oldItem is SS2DongleDevice && newItem is SS2DongleDevice -> oldItem == newItem
                else -> false
            }
        }

        /**
         * DiffUtil calls this only after areItemsTheSame returns true, and it compares nothing but
         * identifier.
         */
        override fun areContentsTheSame(oldItem: SettingsDevice, newItem: SettingsDevice): Boolean {
            return oldItem.identifier == newItem.identifier
        }
    }

    companion object {
        /**
         * The values only need to be distinct and to match between getItemViewType and
         * onCreateViewHolder.
         */
        private const val TYPE_SS3_CALRAZO = 0
        private const val TYPE_SS2_CALRAZO = 1
        private const val TYPE_DONGLE = 2
        /**
         * Method names appended to the exception messages to show where an unknown type was hit.
         */
        private const val ON_GET_ITEM_VIEW_TYPE_MESSAGE = "getItemViewType"
        private const val ON_CREATE_VIEW_HOLDER_MESSAGE = "onCreateViewHolder"
        private const val ON_BIND_VIEW_HOLDER_MESSAGE = "onBindViewHolder"
    }
}
