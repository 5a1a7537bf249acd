/*
 * Keeps app-wide one-time flags and the last-run app version in StorageCache under fixed keys. The
 * flags are read through put and written through save.
 */
package app.firstrun

import app.persistence.StorageCache
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirstRunTracker @Inject constructor(
    private val persistence: StorageCache,
) {

    @Synchronized
    fun consumeFirstRun() =
        isFirstRun().also { isFirstTime ->
            if (isFirstTime)
                markNotFirstRun()
        }

    val lastRunAppVersion: String?
        get() = persistence[LAST_RUN_APP_VERSION]

    fun setLastRunAppVersion(version: String) {
        persistence.save(LAST_RUN_APP_VERSION, version)
    }

    private fun isFirstRun() = persistence.put(FIRST_RUN, true)

    fun markNotFirstRun() = persistence.save(FIRST_RUN, false)

    val needsMixpanelUserDetailsReset: Boolean
        get() = persistence.put(MIXPANEL_USER_DETAILS_RESET, true)

    fun clearMixpanelUserDetailsReset() {
        persistence.save(MIXPANEL_USER_DETAILS_RESET, false)
    }

    /**
     * Only setSeenBatteryOptimization writes this flag, and it always writes true; nothing here
     * sets it back to false.
     */
    val hasSeenBatteryOptimization: Boolean
        get() = persistence.put(SEEN_BATTERY_OPTIMIZATION, false)

    fun setSeenBatteryOptimization() = persistence.save(SEEN_BATTERY_OPTIMIZATION, true)

    companion object {

        const val FIRST_RUN = "first_run"
        const val MIXPANEL_USER_DETAILS_RESET = "mixpanel_user_details_reset_needed"
        const val SEEN_BATTERY_OPTIMIZATION = "seen_battery_optimization"
        const val LAST_RUN_APP_VERSION = "last_run_app_version"
    }
}
