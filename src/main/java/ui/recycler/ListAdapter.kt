/*
 * Reads the adapter of the dialog's content recycler view, or null if the view or its adapter is
 * missing.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import dialog.AppDialogBuilder

fun AppDialogBuilder.getListAdapter(): RecyclerView.Adapter<*>? {
    return view.contentLayout.recyclerView?.adapter
}
