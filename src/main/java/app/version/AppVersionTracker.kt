/*
 * Exposes the hard-coded version and the version stored from the previous run, then overwrites the
 * stored value with the current version.
 */
package app.version

import app.firstrun.FirstRunTracker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppVersionTracker @Inject constructor(
    appStore: FirstRunTracker
) {
    val currentVersion = "4.1.10"
    val lastAppVersion = appStore.lastRunAppVersion
    val isVersionChanged: Boolean
        get() = currentVersion != lastAppVersion

    /**
     * This runs after the property initializers, so lastAppVersion still holds the previous run's
     * value.
     */
    init {
        appStore.setLastRunAppVersion(currentVersion)
    }
}
