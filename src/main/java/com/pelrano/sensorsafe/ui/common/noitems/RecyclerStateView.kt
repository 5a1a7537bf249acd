/*
 * Placeholder for a list with no items that shows either a loading message with a progress wheel
 * or a try-again control. The message comes from android:text, and the view starts in LOADING.
 * Callers switch modes with setStatus and supply onRetryClickListener for the try-again click.
 */
package com.pelrano.sensorsafe.ui.common.noitems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.extensions.hideView as hide
import app.extensions.showView as show
import com.pelrano.sensorsafe.databinding.RecyclerStateViewBinding

typealias RetryAction = () -> Unit

class RecyclerStateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflation attaches the layout to this view on first access, which happens in init.
     */
    private val binding: RecyclerStateViewBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        RecyclerStateViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var onRetryClickListener: RetryAction = RecyclerStateViewNoOpRetryAction
    private var placeholderText: String = ""

    init {
        // Without an attribute set, or without a text attribute, the placeholder is the empty
        // string.
        placeholderText = attributeSet?.let { safeAttributeSet ->
            val attrs = context.obtainStyledAttributes(
                safeAttributeSet,
                setOf(android.R.attr.text).toIntArray()
            )
            // apply recycles the TypedArray and passes the possibly null string through unchanged,
            // and orEmpty then turns null into "".
            attrs.getText(0)?.toString().apply {
                attrs.recycle()
            }.orEmpty()
        } ?: ""

        binding.noItemsLoading.run {
            text = placeholderText
        }

        setStatus(RecyclerStateStatus.LOADING)

        binding.noItemsTryAgain.run {
            // The property is read at click time, so a listener assigned after construction still
            // takes effect. The default does nothing.
            setOnClickListener { onRetryClickListener() }
        }
    }

    fun setStatus(state: RecyclerStateStatus) {
        when (state) {
            RecyclerStateStatus.LOADING -> {
                binding.noItemsTryAgain.hide()
                binding.noItemsLoading.show()
                binding.noItemsProgressWheel.show()
            }
            RecyclerStateStatus.RETRY -> {
                binding.noItemsTryAgain.show()
                binding.noItemsLoading.hide()
                binding.noItemsProgressWheel.hide()
            }
        }
    }

    private object RecyclerStateViewNoOpRetryAction : RetryAction {
        override fun invoke() = Unit
    }
}
