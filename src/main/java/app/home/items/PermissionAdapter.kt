/*
 * Shows Permission items as drop-down cards in a RecyclerView list. Rows are diffed by
 * permissionId and given stable ids from the permission type's code. onBindViewHolder wires each
 * holder: it opens and activates the card whose id matches the one stored by highlightPermission,
 * and lets every other card toggle on tap. It fills icon, title, description, action button and
 * content through PermissionViewHolder.bindPermission, and sends action-button clicks to the
 * PermissionAdapterCallback. The highlight is read only at bind time, so a change made through
 * highlightPermission or clearHighlight appears once the row is bound again.
 */
package app.home.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.hideView
import app.extensions.showView
import app.permission.card.Permission
import app.permission.card.PermissionType
import app.ui.binding.PermissionDropDownItemBinding
import app.ui.binding.PermissionTextBinding
import com.pelrano.sensorsafe.ss3.ui.permissions.DropDownBox
import com.ralnetra.sensorsafe.R
import kotlin.lazy

class PermissionAdapter(
    private val callback: PermissionAdapterCallback,
) : ListAdapter<Permission, PermissionAdapter.PermissionViewHolder>(DiffCallback()) {
    /**
     * Id of the card to open and activate during bind; null means no card is highlighted.
     */
    private var highlightedPermissionId: PermissionType? = null

    init {
        // With stable ids, getItemId must return a distinct value per row, so two items sharing a
        // permission code would collide.
        setHasStableIds(true)
    }

    /**
     * Inverse of focusDropDown: the box ends collapsed and inactive.
     */
    fun resetDropDown(dropDownBox: DropDownBox) {
        dropDownBox.collapse()
        dropDownBox.deactivate()
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val dropDownBox = holder.dropDownBox
        val item = currentList[position]
        // Only the highlighted card is expanded and activated here; binding does not change the
        // open state of other cards.
        if (item.permissionId == highlightedPermissionId) {
            focusDropDown(dropDownBox)
        }
        dropDownBox.setOnItemClickedListener {
            // Taps on the highlighted card are ignored, so it stays open. Any other card flips
            // between expanded and collapsed.
            if (item.permissionId != highlightedPermissionId) {
                if (dropDownBox.expanded) dropDownBox.collapse() else dropDownBox.expand()
            }
        }
        // The lambda captures this item, so the callback receives the permission that was bound at
        // this position.
        holder.bindPermission(item) {
            callback.onPermissionAction(item)
        }

        // Only the last row gets the larger bottom padding. For example, with 4 items, position 3
        // gets d12 and positions 0 to 2 get d0.
        dropDownBox.setBottomPadding(if (currentList.size - 1 == position) {
            R.dimen.d12
        } else {
            R.dimen.d0
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val binding = PermissionDropDownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PermissionViewHolder(binding)
    }

    fun focusDropDown(dropDownBox: DropDownBox) {
        dropDownBox.expand()
        dropDownBox.activate()
    }

    fun highlightPermission(permissionId: PermissionType) {
        highlightedPermissionId = permissionId
    }

    override fun getItemCount(): Int = currentList.size

    override fun getItemId(position: Int): Long {
        // The permission type's code, widened to Long, serves as the stable id.
        return currentList[position].permissionId.code.toLong()
    }

    fun collapseDropDown(dropDownBox: DropDownBox) {
        dropDownBox.collapse()
    }

    fun expandDropDown(dropDownBox: DropDownBox) {
        dropDownBox.expand()
    }

    fun clearHighlight() {
        highlightedPermissionId = null
    }

    class DiffCallback : DiffUtil.ItemCallback<Permission>() {
        override fun areItemsTheSame(
            oldItem: Permission,
            newItem: Permission,
        ): Boolean {
            // Rows are matched by permissionId, so a permission whose state changes is rebound in
            // place rather than removed and inserted.
            return oldItem.permissionId == newItem.permissionId
        }

        override fun areContentsTheSame(
            oldItem: Permission,
            newItem: Permission,
        ): Boolean {
            // Relies on Permission's equals to decide whether a matched row needs rebinding.
            return oldItem == newItem
        }
    }

    class PermissionViewHolder(private val binding: PermissionDropDownItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved once per holder on first access and reused on every later bind.
         */
        val dropDownBox: DropDownBox by lazy { binding.rootDropDown }
        val context: Context by lazy { binding.root.context }

        private fun inflateContentLayout(@LayoutRes layoutRes: Int) {
            with(binding.contentHolder) {
                // Emptied first because holders are recycled and the container may still hold the
                // previous item's views.
                removeAllViews()
                LayoutInflater.from(this@PermissionViewHolder.context).inflate(layoutRes, this, true)
            }
        }

        private fun showContentText(@StringRes textRes: Int) {
            with(binding.contentHolder) {
                removeAllViews()
                // Inflated without attaching to contentHolder; its text view is then added by
                // hand.
                with(PermissionTextBinding.inflate(LayoutInflater.from(this@PermissionViewHolder.context), this, false)) {
                    text.text = this@PermissionViewHolder.context.getString(textRes)
                    addView(text)
                }
            }
        }

        private fun clearContent() {
            binding.contentHolder.removeAllViews()
        }

        fun bindPermission(permission: Permission, actionListener: () -> Unit) {
            dropDownBox.setItemIconResource(permission.iconRes)
            dropDownBox.setItemTitleRes(permission.titleRes)
            with(binding) {
                description.text = context.getString(permission.descriptionRes)

                // With no actionRes the button is hidden. The click listener below is still
                // attached either way.
                permission.actionRes?.let {
                    actionButton.text = context.getString(it)
                    actionButton.showView()
                } ?: actionButton.hideView()

                actionButton.setOnClickListener {
                    actionListener()
                }

                val stepsLayoutRes = permission.stepsLayoutRes
                val explanationRes = permission.explanationRes
                // A steps layout takes priority over explanation text. With neither, the container
                // is emptied so no stale content remains.
                when {
                    stepsLayoutRes != null -> inflateContentLayout(stepsLayoutRes)
                    explanationRes != null -> showContentText(explanationRes)
                    else -> clearContent()
                }
            }
        }
    }

    /**
     * Implemented by the host to handle a card's action button.
     */
    interface PermissionAdapterCallback {
        fun onPermissionAction(permission: Permission)
    }
}
