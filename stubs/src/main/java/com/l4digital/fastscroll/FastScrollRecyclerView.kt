// A stand-in for the FastScroll library's FastScrollRecyclerView (com.l4digital.fastscroll),
// which the registry does not serve: a plain RecyclerView (no scroll thumb or section bubble).
package com.l4digital.fastscroll

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
