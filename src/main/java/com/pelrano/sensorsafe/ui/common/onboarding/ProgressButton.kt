/*
 * Button that shows a label, a retry control or a progress bar according to a
 * ProgressButtonStatus, and sends clicks to the retry or the continue callback. The label comes
 * from android:text. The view starts in FailedStatus, so the retry control shows until a caller
 * sets another status.
 */
package com.pelrano.sensorsafe.ui.common.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.extensions.setVisible
import com.pelrano.sensorsafe.databinding.ProgressButtonBinding

typealias RetryAction = () -> Unit
typealias ContinueAction = () -> Unit

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    var onContinueClickListener: ContinueAction = ProgressButtonNoOpContinueAction

    var onRetryClickListener: RetryAction = ProgressButtonNoOpRetryAction

    private val binding: ProgressButtonBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var buttonText: String =
        ""

    init {
        // orEmpty sits outside let, so it covers both a null attribute set and a missing text
        // attribute.
        buttonText = attributeSet?.let { safeAttributeSet ->
            val attrs = context.obtainStyledAttributes(
                safeAttributeSet,
                setOf(android.R.attr.text).toIntArray()
            )
            // apply recycles the TypedArray and returns the possibly null string unchanged.
            attrs.getText(0)?.toString().apply {
                attrs.recycle()
            }
        }.orEmpty()

        binding.viewScanButtonScanNext.text = buttonText

        setStatus(ProgressButtonStatus.FailedStatus)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.setEnabled(enabled)
    }

    fun setStatus(status: ProgressButtonStatus) {
        // Clickability comes from the status. The label is visible only when the status is neither
        // failed nor in progress, so exactly one of the three views shows unless a status is both
        // failed and in progress.
        isClickable = status.isClickable
        binding.viewScanButtonScanAgain.setVisible(status.isFailed)
        binding.viewScanButtonScanNext.setVisible(!status.isFailed && !status.isInProgress)
        binding.viewScanButtonProgressBar.setVisible(status.isInProgress)

        if (isClickable){
            // When the status is FailedStatus, the retry listener is attached. Every other
            // clickable status attaches the continue listener.
            if (status == ProgressButtonStatus.FailedStatus) {
                // Each lambda reads its property at click time, so listeners assigned later are
                // still used.
                setOnClickListener { onRetryClickListener() }
            } else {
                setOnClickListener { onContinueClickListener() }
            }
        } else {
            // Non-clickable statuses remove the listener, so a callback from an earlier status
            // cannot fire.
            setOnClickListener(null)
        }
    }

    private object ProgressButtonNoOpRetryAction : RetryAction {
        override fun invoke() = Unit
    }

    private object ProgressButtonNoOpContinueAction : ContinueAction {
        override fun invoke() = Unit
    }
}
