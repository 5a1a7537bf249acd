/*
 * Reports whether the app may post notifications and opens either the permission dialog or the
 * app's notification settings. On Android 13 (API 33) and later it reads the POST_NOTIFICATIONS
 * runtime permission. Earlier versions have no such permission, so it checks whether notifications
 * are enabled at system level. registerLauncher builds a settings launcher from
 * NotificationSettingsContract and a permission launcher, and both callbacks only invoke onChange.
 * request re-reads checkStatus and returns early when notifications are granted.
 */
package app.permission2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat

/**
 * Type-safe notification permission feature
 */
class NotificationPermission :
    PermissionFeature<NotificationPermission.NotificationState, NotificationPermission.NotificationLaunchers> {
    /**
     * Only NotificationGranted carries the Granted marker and only NotificationNotAsked carries
     * NotAsked; denied and need-explain are ActionRequired.
     */
    sealed class NotificationState : PermissionStateMarker {
        object NotificationDenied : NotificationState(), PermissionStateMarker.ActionRequired
        object NotificationNeedExplain : NotificationState(), PermissionStateMarker.ActionRequired
        object NotificationGranted : NotificationState(), PermissionStateMarker.Granted

        object NotificationNotAsked : NotificationState(), PermissionStateMarker.NotAsked
    }

    /**
     * The settings launcher takes Unit as input because NotificationSettingsContract builds the
     * intent from the context itself.
     */
    data class NotificationLaunchers(
        val goToNotificationSettings: ActivityResultLauncher<Unit>,
        val askPermission: ActivityResultLauncher<Array<String>>
    )

    override fun registerLauncher(
        caller: ActivityResultCaller,
        onChange: () -> Unit
    ): NotificationLaunchers {
        return NotificationLaunchers(
            goToNotificationSettings = caller.registerForActivityResult(
                NotificationSettingsContract()
            ) { onChange() },

            askPermission = caller.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { onChange() }
        )
    }

    override fun checkStatus(context: Context): NotificationState {
        // TIRAMISU is API 33, the first version where POST_NOTIFICATIONS is a runtime permission,
        // so older versions fall to the system-level check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val status = checkPermissionStatus(context, "android.permission.POST_NOTIFICATIONS")

            return when (status) {
                PermissionStatus.NOT_ASKED -> NotificationState.NotificationNotAsked
                PermissionStatus.ASKED_NEED_EXPLAIN -> NotificationState.NotificationNeedExplain
                PermissionStatus.DENIED_PERMANENTLY -> NotificationState.NotificationDenied
                PermissionStatus.GRANTED -> NotificationState.NotificationGranted
            }
        } else {
            // For API < 33, check if notifications are enabled at system level
            return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                // Below API 33 only NotificationGranted or NotificationDenied can come back, so
                // NotAsked and NeedExplain are never produced there.
                NotificationState.NotificationGranted
            } else {
                NotificationState.NotificationDenied
            }
        }
    }

    override fun request(context: Context, launchers: NotificationLaunchers) {
        val state = checkStatus(context)

        // Each state is an object, so these is checks behave like equality checks against the
        // single instance.
        if (state is NotificationState.NotificationGranted) {
            return
        }

        when {
            // The when has no else branch, so a state that matches neither condition does nothing.
            state is NotificationState.NotificationNotAsked ||
                    state is NotificationState.NotificationNeedExplain -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(context, "android.permission.POST_NOTIFICATIONS")

                    // The single permission goes through RequestMultiplePermissions; its result
                    // map is ignored and only onChange runs.
                    launchers.askPermission.launch(arrayOf("android.permission.POST_NOTIFICATIONS"))
                } else {
                    // This branch is reached only if a state other than denied comes back below
                    // Android 13, since checkStatus then returns only granted or denied.
                    launchers.goToNotificationSettings.launch(Unit)
                }
            }

            // On every API level this covers a permanent denial, and below API 33 it also covers
            // notifications turned off at system level.
            state is NotificationState.NotificationDenied -> {
                launchers.goToNotificationSettings.launch(Unit)
            }
        }
    }

    /**
     * Custom contract for navigating to notification settings
     */
    class NotificationSettingsContract : ActivityResultContract<Unit, Unit>() {
        /**
         * The intent sets only an action and extras, with no component, so the system picks the
         * screen that handles ACTION_APP_NOTIFICATION_SETTINGS.
         */
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
        }

        /**
         * The settings screen returns no data, so the result is discarded and the launcher
         * callback only signals that the user came back.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Unit {
            return Unit
        }
    }
}
