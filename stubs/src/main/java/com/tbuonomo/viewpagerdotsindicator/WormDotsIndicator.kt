// A stand-in for the dots indicator library's WormDotsIndicator (com.tbuonomo:dotsindicator),
// whose AAR the registry does not serve: a row of plain dots, one per ViewPager2 page, the dot of
// the current page drawn opaque (no worm animation).
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class WormDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    fun setViewPager2(viewPager2: ViewPager2) {
        // Counted once here; the real indicator also redraws its dots when the adapter's item
        // count later changes.
        val count = viewPager2.adapter?.itemCount ?: 0
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.DKGRAY)
                }
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
        select(viewPager2.currentItem)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) getChildAt(i).alpha = if (i == position) 1f else 0.3f
    }
}
