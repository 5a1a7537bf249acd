package app.permission2

import android.content.Context
import android.content.IntentFilter
import androidx.activity.result.ActivityResultCaller

/**
 * Interface for managing permissions with type-safe state and launchers
 */
interface PermissionFeature<T : PermissionStateMarker, E> {
    /**
     * Get intent filters to listen for system changes (optional)
     */
    val intentFilters: List<IntentFilter> get() = emptyList()

    /**
     * Registers the launchers; onChange is called when a launched request returns.
     */
    fun registerLauncher(caller: ActivityResultCaller, onChange: () -> Unit): E

    /**
     * Reads the current state.
     */
    fun checkStatus(context: Context): T

    /**
     * Asks the user for whatever the current state still needs.
     */
    fun request(context: Context, launchers: E)
}
