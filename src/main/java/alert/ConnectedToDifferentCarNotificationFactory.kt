/*
 * Builds the notification shown when a registered OBD device reports a car other than the last one
 * seen. ConnectedToDifferentCarNotifier posts it. Tapping it restarts the app at SplashActivity in
 * a fresh task, and both its channel and its sound come from ConnectedToDifferentCarAlert.
 */
package alert

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alert.ConnectedToDifferentCarAlert
import app.extensions.toRawUri
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectedToDifferentCarNotificationFactory @Inject constructor(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundHelper,
) {

    fun buildDifferentCarNotification(): Notification {
        // NEW_TASK is needed to start an activity from outside an activity context. CLEAR_TASK
        // drops any existing back stack, so the splash screen opens alone.
        val intent = SplashActivity.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every build reuse and refresh one pending
        // intent. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationType = ConnectedToDifferentCarAlert
        // The alert name is the channel id, so on Android 8+ that channel must already exist or
        // nothing is shown. There the channel also overrides the sound set below.
        return NotificationCompat.Builder(context, notificationType.name)
            .setContentTitle(context.getString(R.string.notification_connected_to_different_car_title_android))
            .setContentText(context.getString(R.string.notification_connected_to_different_car_description_android))
            .setBrandedIcon(R.drawable.ic_notification_error)
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.notification_connected_to_different_car_description_android)))
            .setContentIntent(pendingIntent)
            .setSound(notificationSoundHelper.baseSoundResource(notificationType).toRawUri(context))
            .build()
    }
}
