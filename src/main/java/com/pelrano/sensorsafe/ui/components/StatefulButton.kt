/*
 * A button that swaps between active, disabled, progress and success looks by showing one child
 * view and hiding the rest. The state comes from layout attributes at inflation time, and later
 * from the state property or setState. Taps on the active and success views go to two replaceable
 * lambda listeners.
 */
package com.pelrano.sensorsafe.ui.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelrano.sensorsafe.R
import app.ui.binding.StatefulButtonBinding
import app.extensions.hideView
import app.extensions.showView

class StatefulButton(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val binding = StatefulButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The JvmName setters keep these generated setters from having the same JVM signature as the
     * setOn…ClickListener functions below.
     */
    @set:JvmName("assignOnActiveClickListener")
    var onActiveClickListener: () -> Unit = {}
    @set:JvmName("assignOnSuccessClickListener")
    var onSuccessClickListener: () -> Unit = {}
    /**
     * The setter stores the value and then redraws. Calling setState directly redraws but leaves
     * this property unchanged.
     */
    var state: State = State.ActiveState()
        @JvmName("assignState") set(value) { field = value; setState(value) }

    fun setOnActiveClickListener(listener: () -> Unit) { onActiveClickListener = listener }

    fun setOnSuccessClickListener(listener: () -> Unit) { onSuccessClickListener = listener }

    /**
     * Default text for the active and disabled buttons when a state gives no text.
     */
    private var defaultText: String = ""

    init {
        attrs?.let { readAttributes(it) }
        setupProgressAnimation()
    }

    private fun readAttributes(
        attrs: AttributeSet,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) {
        val typesArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.StatefulButton, defStyleAttr, defStyleRes
        )

        applyAttributes(typesArray)


        typesArray.recycle()
    }

    private fun applyAttributes(typesArray: TypedArray) {
        // These are indices into the StatefulButton styleable array.
        val textAttr = 1
        val stateAttr = 0

        // The default text is stored before the state is applied, so a missing text attribute
        // still leaves the active and disabled views with defaultText.
        typesArray.getString(textAttr)?.let {
            defaultText = it
        }

        // A missing state attribute reads as 0, which shows the active view. A value outside 0 to
        // 3 matches no branch, and the views keep their inflated visibility.
        when (typesArray.getInt(stateAttr, 0)) {
            0 -> showActive(typesArray.getString(textAttr))
            1 -> showDisabled(typesArray.getString(textAttr))
            2 -> showProgress()
            3 -> showSuccess()
        }
    }

    private fun setupProgressAnimation() {
        binding.lottieProgress.setAnimation("progress_bar.json")
        // -1 repeats the animation forever
        binding.lottieProgress.repeatCount = -1
    }

    /**
     * The when over the sealed State covers every subclass, so adding a subclass forces a new
     * branch here.
     */
    fun setState(state: State) {
        when (state) {
            is State.ActiveState -> showActive(state.text)
            is State.DisabledState -> showDisabled(state.text)
            is State.ProgressState -> showProgress()
            is State.SuccessState -> showSuccess()
        }
    }

    private fun showActive(text: String?) {
        binding.activeButton.apply {
            showView()

            // The listener calls whatever onActiveClickListener holds at tap time, so a listener
            // assigned after this state was shown still fires.
            setOnClickListener(::dispatchActiveClick)
        }
        binding.progressHolder.hideView()
        binding.lottieProgress.cancelAnimation()
        binding.disabledButton.hideView()
        binding.successButton.hideView()

        // If no text is given, defaultText is used. For example, ActiveState() with a text
        // attribute of "Save" shows "Save".
        binding.activeButton.text = text ?: defaultText
    }

    private fun dispatchActiveClick(v: View) = onActiveClickListener()

    private fun showDisabled(text: String?) {
        binding.disabledButton.showView()
        binding.lottieProgress.cancelAnimation()
        binding.progressHolder.hideView()
        binding.activeButton.hideView()
        binding.successButton.hideView()

        binding.disabledButton.text = text ?: defaultText
    }

    /**
     * No click listener is set here, because the progress look only shows the animation holder.
     */
    private fun showProgress() {
        binding.disabledButton.hideView()
        binding.activeButton.hideView()
        binding.successButton.hideView()
        binding.progressHolder.showView()

        binding.lottieProgress.playAnimation()
    }

    private fun showSuccess() {
        binding.progressHolder.hideView()
        binding.lottieProgress.cancelAnimation()
        binding.successButton.apply {
            showView()

            // This dispatches to onSuccessClickListener in the same way as the active view.
            setOnClickListener(::dispatchSuccessClick)
        }
        binding.progressDisabledButton.hideView()
        binding.disabledButton.hideView()
        binding.activeButton.hideView()
    }

    private fun dispatchSuccessClick(v: View) = onSuccessClickListener()

    sealed class State {
        data class ActiveState(val text: String? = null) : State()
        data class DisabledState(val text: String? = null) : State()
        object ProgressState : State()
        object SuccessState : State()
    }
}
