/*
 * RecyclerView adapter that shows one collapsible DropDownBox per vendor, each holding a nested
 * list of that vendor's seats. Binding a row sets its expanded state from isCybex(), shows either
 * the vendor logo or its name, and builds a fresh SeatTypeAdapter fed with the vendor's seats.
 * Seat taps go to seatTypeOnClickAction. Rows are matched by vendor slug when a new list is
 * submitted.
 */
package app.di.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.factories.ProductInfo
import app.factories.VendorLogoResolver
import app.seat.SeatTypeAdapter
import app.ui.binding.SeatVendorItemBinding
import com.pelrano.sensorsafe.ss3.ui.permissions.DropDownBox
import javax.inject.Inject

class VendorSeatsAdapter @Inject constructor(
        val context: Context,
        private val vendorLogoProvider: VendorLogoResolver
) : ListAdapter<VendorSeats, VendorSeatsAdapter.VendorViewHolder>(VendorSeatsAdapter.VendorDiffCallback) {
    /**
     * Must be assigned before the first row binds, or reading it throws
     * UninitializedPropertyAccessException; each nested adapter captures the value current at its
     * bind.
     */
    lateinit var seatTypeOnClickAction: ((ProductInfo) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VendorViewHolder {
        return VendorViewHolder(SeatVendorItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))
    }

    override fun onBindViewHolder(holder: VendorViewHolder, position: Int) {
        val item = getItem(position)
        // The last row hides its divider; with 3 vendors, only position 2 has isLast true.
        val isLast = position == itemCount - 1
        holder.bind(item, isLast)
    }

    inner class VendorViewHolder
    internal constructor(private val binding: SeatVendorItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        private val dropDownBox: DropDownBox by lazy { binding.seatVendor }

        fun bind(vendorSeats: VendorSeats, isLast: Boolean) {
            dropDownBox.setDividerEnabled(!isLast)
            // Cybex vendors start expanded
            if (vendorSeats.isCybex()) {
                dropDownBox.expand()
                dropDownBox.activate()
            } else {
                dropDownBox.collapse()
                dropDownBox.deactivate()
            }
            // Every bind resets expansion to the isCybex() default, so a user toggle is lost when
            // a row is rebound or recycled.
            dropDownBox.setOnItemClickedListener(DropDownToggleAction)
            binding.seatVendor.setItemTitle(vendorSeats.seatVendor.name)

            // Show the vendor logo when one is known, otherwise the plain title
            vendorLogoProvider.vendorLogo(vendorSeats.seatVendor.slug)?.let {
                dropDownBox.showIcon()
                dropDownBox.hideTitle()
                binding.seatVendor.setItemIconResource(it)
            } ?: run {
                dropDownBox.hideIcon()
                dropDownBox.showTitle()
            }
            // A new nested adapter and layout manager are made on each bind; with nested scrolling
            // off, the inner list moves with the outer one.
            SeatTypeAdapter(context, seatTypeOnClickAction).also {
                binding.typeSelectionRecycler.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = it
                    isNestedScrollingEnabled = false
                }
            }.submitList(vendorSeats.seats)
        }
    }

    /**
     * Stateless singleton shared by all rows; it reads the box's own expanded flag and switches
     * expansion and activation together.
     */
    private object DropDownToggleAction : (DropDownBox) -> Unit {
        override fun invoke(dropDownBox: DropDownBox) {
            if(dropDownBox.expanded){
                dropDownBox.collapse()
                dropDownBox.deactivate()
            } else {
                dropDownBox.expand()
                dropDownBox.activate()
            }
        }
    }

    object VendorDiffCallback : DiffUtil.ItemCallback<VendorSeats>() {
        override fun areItemsTheSame(oldItem: VendorSeats, newItem: VendorSeats): Boolean {
            // Identity is the slug, so an item with an unchanged slug updates its existing row
            // rather than replacing it.
            return oldItem.seatVendor.slug == newItem.seatVendor.slug
        }

        override fun areContentsTheSame(oldItem: VendorSeats, newItem: VendorSeats): Boolean {
            // Data-class equality compares both seatVendor and the seats list.
            return oldItem == newItem
        }
    }
}
