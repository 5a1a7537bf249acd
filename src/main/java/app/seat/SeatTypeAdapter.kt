/*
 * RecyclerView list of ProductInfo rows, each showing a name and a Picasso-loaded image, and
 * invoking the supplied callback when tapped. Binding receives whether the row is the last one;
 * the last row drops its side and bottom margins and its divider. SeatTypeDiffCallback decides how
 * list updates passed to submitList are matched.
 */
package app.seat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.factories.ProductInfo
import com.squareup.picasso.Callback as ImageLoadCallback
import app.extensions.selectImageUrl
import app.extensions.ImageWidth
import app.ui.binding.SeatTypeItemBinding
import com.ralnetra.sensorsafe.R
import com.squareup.picasso.Picasso
import timber.log.Timber
import javax.inject.Inject

class SeatTypeAdapter @Inject constructor(
    private val context: Context,
    private val seatTypeOnClickAction: ((ProductInfo) -> Unit)
) : ListAdapter<ProductInfo, SeatTypeAdapter.SeatTypeViewHolder>(SeatTypeDiffCallback) {

    /**
     * Resolved on first bind and then reused; Picasso.get returns the shared global instance.
     */
    private val picasso by lazy { Picasso.get() }

    override fun onBindViewHolder(holder: SeatTypeViewHolder, position: Int) {
        // isLast is true only for the final position, e.g. position 2 when three items are shown.
        holder.bind(getItem(position), seatTypeOnClickAction, position == itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatTypeViewHolder {
        val binding = SeatTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeatTypeViewHolder(binding)
    }

    inner class SeatTypeViewHolder(private val binding: SeatTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            seatType: ProductInfo,
            action: ((ProductInfo) -> Unit),
            isLast: Boolean
        ) {
            binding.seatTypeName.text = seatType.name
            // The image is scaled to the d10 dimension in both directions. The callback shows the
            // view on success, and hides it and logs on failure, so a failed load leaves no empty
            // image space.
            picasso.load(seatType.mainImage.selectImageUrl(ImageWidth.URL152))
                .resizeDimen(R.dimen.d10, R.dimen.d10)
                .into(binding.seatTypeImage, object : ImageLoadCallback {

                    override fun onSuccess() {
                        binding.seatTypeImage.isVisible = true
                    }

                    override fun onError(e: Exception?) {
                        binding.seatTypeImage.isVisible = false
                        Timber.e(e)
                    }
                })
            binding.seatTypeHolder.setOnClickListener {
                action(seatType)
            }
            if (isLast) {
                // The last item keeps only its top margin and shows no divider
                val lp = LinearLayout.LayoutParams(binding.seatTypeHolder.layoutParams)
                // If the current params carry no margins, the top margin falls back to 0.
                val params = binding.seatTypeHolder.layoutParams as? ViewGroup.MarginLayoutParams
                lp.setMargins(0, params?.topMargin ?: 0, 0, 0)
                binding.seatTypeHolder.layoutParams = lp
                binding.seatTypeDivider.isVisible = false
            }
        }
    }

    /**
     * Entries count as the same item only when ProductInfo equality holds; their contents are then
     * judged by slug alone.
     */
    object SeatTypeDiffCallback : DiffUtil.ItemCallback<ProductInfo>() {
        override fun areItemsTheSame(
            oldItem: ProductInfo,
            newItem: ProductInfo
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ProductInfo,
            newItem: ProductInfo
        ): Boolean =
            oldItem.slug == newItem.slug

    }
}
