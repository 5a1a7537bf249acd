/*
 * Supplies one static header row for the permission screen, inflated from
 * view_permission_screen_header and never bound to data.
 */
package app.home.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnetra.sensorsafe.R

class PermissionHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PermissionHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_permission_screen_header, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // PermissionAdapter uses an Int code widened to Long, which can never reach
        // Long.MAX_VALUE, so this id never equals one of its row ids.
        return Long.MAX_VALUE
    }

    /**
     * Nothing to bind because the header layout is static.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    class PermissionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
