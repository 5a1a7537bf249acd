/*
 * Wraps a circular progress view and a text label in a FrameLayout, and setProgressText sets both
 * of them.
 */
package com.pelrano.sensorsafe.ui.common.circleprogressbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelrano.sensorsafe.w.CircleProgressBarBinding

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
{
    /**
     * Inflating attaches the layout to this frame, so its children appear only once binding is
     * first read.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CircleProgressBarBinding.inflate(LayoutInflater.from(context), this, true) }

    fun setProgressText(progress: Int, text: String?){
        val circleProgressBar = binding.circleProgressBar
        // Values above the bar's max throw. With max 100, for example, 101 fails while 100 is
        // accepted.
        if (progress > circleProgressBar.max) {
            throw IllegalStateException("can't set progress above maximum ${circleProgressBar.max}")
        }
        circleProgressBar.progress = progress

        // Null text shows the number itself, so progress 40 reads "40".
        binding.circleProgressText.text = when(text){
            null -> progress.toString()
            else -> text
        }
    }
}
