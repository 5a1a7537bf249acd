/*
 * Logs one analytics event when the dashboard opens after an app update, with the current and
 * previous version names as parameters. When the version tracker reports no change,
 * logDashboardOpenAfterUpdate returns without logging.
 */
package app.startup

import android.os.Bundle
import app.version.AppVersionTracker
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DashboardAnalytics @Inject constructor(
    private val isAppUpdated: AppVersionTracker,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    fun logDashboardOpenAfterUpdate() {
        // Each call logs again for as long as the tracker keeps reporting a changed version.
        if (!isAppUpdated.isVersionChanged) return

        val logParams = Bundle().apply {
            putString(
                "current_version",
                isAppUpdated.currentVersion
            )
            putString(
                "previous_version",
                isAppUpdated.lastAppVersion
            )
        }
        firebaseAnalytics.logEvent(AnalyticsEvents.EVENT_DASHBOARD_OPEN_AFTER_UPDATE, logParams)
    }

    companion object AnalyticsEvents {
        private const val EVENT_DASHBOARD_OPEN_AFTER_UPDATE = "dashboard_open_after_update"
    }
}
