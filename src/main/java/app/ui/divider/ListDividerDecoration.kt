/*
 * Draws a pale grey horizontal line beneath each attached RecyclerView child, on top of the item
 * content. Each line is indented on the left by a fixed offset beyond the padding and runs to the
 * right padding edge. No item offsets are reserved, so each line is painted over whatever lies
 * beneath it.
 */
package app.ui.divider

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.ralnetra.sensorsafe.R
import resources.ResourceProvider

class ListDividerDecoration(
    res: ResourceProvider
) : RecyclerView.ItemDecoration() {

    private val dividerHeight = res.getDimensionPixelSize(R.dimen.divider_height)
    private val dividerItemOffset = res.getDimensionPixelSize(R.dimen.divider_item_offset)
    private val dividerPaint = Paint()
        .apply {
            color = res.getColor(R.color.pale_grey)
            style = Paint.Style.FILL
        }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + dividerItemOffset
        val right = parent.width - parent.paddingRight
        (0 until parent.childCount).map { parent.getChildAt(it) }.forEach {
            // Children without RecyclerView layout params get no line.
            val layoutParams = it.layoutParams as? RecyclerView.LayoutParams
                ?: return@forEach
            // The line starts below the child's bottom margin and is dividerHeight tall; for
            // example, bottom 200, margin 4 and height 2 fill y 204 to 206.
            val top = it.bottom + layoutParams.bottomMargin

            // draw
            c.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                (top + dividerHeight).toFloat(),
                dividerPaint
            )
        }
    }
}
