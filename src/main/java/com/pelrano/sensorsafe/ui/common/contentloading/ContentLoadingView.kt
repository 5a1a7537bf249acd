/*
 * A vertical, centered LinearLayout with three children created in code; their visibility is
 * recomputed from status and the loading text whenever either one changes.
 */
package com.pelrano.sensorsafe.ui.common.contentloading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ralnetra.sensorsafe.R
import state.LoadState

/**
 * Loading placeholder for content fetched from the network: a spinner with an optional progress
 * text while [status] is LOADING, a retry button when it is RETRY.
 */
class ContentLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val progress = ProgressBar(context)
    private val contentText = TextView(context).apply { gravity = Gravity.CENTER }
    private val retryButton = Button(context).apply { setText(R.string.retry) }

    /**
     * LOADING shows the spinner and, if set, the text; any other value hides both and shows retry.
     * e.g. RETRY gives spinner GONE, text GONE, retry VISIBLE.
     */
    var status: LoadState = LoadState.LOADING
        set(value) {
            field = value
            val loading = value == LoadState.LOADING
            progress.visibility = if (loading) View.VISIBLE else View.GONE
            contentText.visibility = if (loading && !contentText.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            retryButton.visibility = if (loading) View.GONE else View.VISIBLE
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progress)
        addView(contentText)
        addView(retryButton)
        // The field initializer does not run the setter, so assigning the value again here gives
        // the children their loading visibility.
        status = LoadState.LOADING
    }

    /** Text shown under the spinner while loading, e.g. the download progress "42%". */
    fun setLoadingContentText(text: String) {
        contentText.text = text
        // Text set while not loading stays hidden until status returns to LOADING.
        contentText.visibility = if (status == LoadState.LOADING) View.VISIBLE else View.GONE
    }

    fun setOnRetryClickListener(listener: () -> Unit) {
        retryButton.setOnClickListener { listener() }
    }
}
