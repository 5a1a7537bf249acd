/*
 * View contract for the permission cards screen: callers push the card list, loading and empty
 * states, and PermissionType-specific dialogs, messages and highlights.
 */
package app.home.items

import app.di.holder.MvpView
import app.permission.card.Permission
import app.permission.card.PermissionType

interface HomeView : MvpView {

    fun showItems(items: List<Permission>)

    fun showLoading()

    fun showDetail(permission: Permission)

    fun showDialog(
        type: PermissionType,
        focused: Boolean,
    )

    fun showPreview(permission: Permission)

    /**
     * Callers may omit safe, which then defaults to false.
     */
    fun navigateBack(safe: Boolean = false)

    fun setEmptyState(liveData: Boolean)

    fun hideLoading()

    fun showError(type: PermissionType)

    fun showWarning(type: PermissionType)

    fun showInfo(type: PermissionType)

    fun clearItems()

    fun showChoice(
        section: PermissionEntryPoint,
        actionable: Boolean,
    )

    fun showHighlight(target: PermissionType)
}
