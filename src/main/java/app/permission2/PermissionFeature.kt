package app.permission2

import android.content.IntentFilter

/**
 * Interface for managing permissions with type-safe state and launchers
 */
interface PermissionFeature<T : PermissionStateMarker, E> {
    /**
     * Get intent filters to listen for system changes (optional)
     */
    fun getIntentFilters(): List<IntentFilter> = emptyList()
}
