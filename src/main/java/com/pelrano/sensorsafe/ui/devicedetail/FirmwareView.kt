/*
 * A FrameLayout that inflates its firmware layout into itself and switches between an update
 * control and an up-to-date indicator. Setting firmwareVersion writes the text into the layout.
 * Setting state shows one of the two views and hides the other, and a tap on the update view calls
 * onClickListener.
 */
package com.pelrano.sensorsafe.ui.devicedetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ObdCarFirmwareUpdateBinding
import app.extensions.hideView
import app.extensions.showView

class FirmwareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so taps before a listener is assigned do nothing.
     */
    var onClickListener: () -> Unit = {}

    var firmwareVersion: String = ""
        set(value) {
            field = value
            binding.firmwareVersion.text = firmwareVersion
        }

    /**
     * The initial UP_TO_DATE value does not run the setter, so the views keep their layout
     * visibility until state is first assigned.
     */
    var state: State = State.UP_TO_DATE
        set(value) {
            field = value
            applyState(value)
        }

    /**
     * Inflated with attachToRoot set to true; the first access, in the init block, triggers
     * inflation.
     */
    private val binding: ObdCarFirmwareUpdateBinding by lazy(LazyThreadSafetyMode.NONE) {
        ObdCarFirmwareUpdateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.firmwareUpdate.setOnClickListener(::handleClick)
    }

    private fun applyState(state: State) {
        when (state) {
            State.UPDATE_AVAILABLE -> {
                binding.firmwareUpdate.showView()
                binding.firmwareUpToDate.hideView()
            }
            State.UP_TO_DATE -> {
                binding.firmwareUpdate.hideView()
                binding.firmwareUpToDate.showView()
            }
        }
    }

    private fun handleClick(view: View) {
        onClickListener.invoke()
    }

    enum class State {
        UPDATE_AVAILABLE,
        UP_TO_DATE
    }
}
