/*
 * Adjusts a Material Snackbar: one helper gives it a tangerine background with white message text,
 * and the other stops it from being swiped away.
 */
package app.extensions

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.pelrano.sensorsafe.tools.extension.DisableSwipeBehavior
import com.ralnetra.sensorsafe.R
import com.google.android.material.snackbar.Snackbar

fun Snackbar.applyBrandStyle() {
    view.setBackgroundColor(ContextCompat.getColor(context, R.color.tangerine))
    // When no snackbar_text view is found, only the background changes.
    view.findViewById<TextView>(R.id.snackbar_text)
        ?.setTextColor(ContextCompat.getColor(context, R.color.white))
}


fun Snackbar.disableSwipeToDismiss() {
    // The behavior is set after layout, once the view has its CoordinatorLayout params; under any
    // other parent, swiping stays as it is.
    view.viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val layoutParams = view.layoutParams
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                layoutParams.behavior = DisableSwipeBehavior()
                view.layoutParams = layoutParams

            }
            // Removing the listener makes this run just once.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}
