/*
 * Lays out a spinner, a message and two buttons vertically, and lets the status property decide
 * which of them are visible. Setting status is the only thing that changes visibility. Callers
 * attach their click handlers once and then switch status as their check goes on.
 */
package com.pelrano.sensorsafe.ui.common.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ralnetra.sensorsafe.R

/**
 * Shows an onboarding check's status: a spinner with a message while searching, a continue button
 * once connected, a retry button after a failure.
 */
class OnboardingStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val message = TextView(context)
    private val continueButton = Button(context).apply { setText(R.string.continue_button) }
    private val retryButton = Button(context).apply { setText(R.string.try_again) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(progress)
        addView(message)
        addView(continueButton)
        addView(retryButton)
    }

    /**
     * The initializer writes the backing field without running this setter, which is why the
     * second init block assigns the status again.
     */
    var status: OnboardingStatus = OnboardingStatus.SearchingStatus
        set(value) {
            field = value
            progress.visibility = visibleIf(value == OnboardingStatus.SearchingStatus)
            // The message follows the spinner, so it shows only while searching.
            message.visibility = progress.visibility
            // The text is the same searching message for every status, whether it is shown or not.
            message.setText(R.string.onboarding_status_searching)
            continueButton.visibility = visibleIf(value == OnboardingStatus.ConnectedStatus)
            retryButton.visibility = visibleIf(value == OnboardingStatus.FailedStatus)
        }

    init {
        // Runs after the first init has added the views, so all four get a visibility; without it
        // they would all stay visible.
        status = OnboardingStatus.SearchingStatus
    }

    fun setOnContinueClickListener(listener: () -> Unit) = continueButton.setOnClickListener { listener() }

    fun setOnRetryClickListener(listener: () -> Unit) = retryButton.setOnClickListener { listener() }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
