// Stands in for com.pnikosis:materialish-progress's ProgressWheel (not served by the package
// registry): a plain indeterminate Android ProgressBar that spins while visible.
package com.pnikosis.materialishprogress

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}
