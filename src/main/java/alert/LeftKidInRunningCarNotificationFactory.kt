/*
 * Builds the notification for a child left in a started but stationary car, on the channel named
 * after the app.alert LeftKidInRunningCarAlert type and with that type's sound; tapping it opens
 * SplashActivity in a fresh task.
 */
package alert

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alert.LeftKidInRunningCarAlert as RunningCarAlert
import app.extensions.toRawUri
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeftKidInRunningCarNotificationFactory @Inject constructor(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundHelper
) {

    fun buildNotification(): Notification {
        // intent and PendingIntent
        val intent = SplashActivity.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Uses request code 0 with FLAG_UPDATE_CURRENT. FLAG_IMMUTABLE stops the receiver from
        // altering the wrapped intent and is required on Android 12+ targets unless FLAG_MUTABLE
        // is set.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // RunningCarAlert is the import alias for app.alert.LeftKidInRunningCarAlert, needed
        // because this package declares its own class with that simple name.
        return NotificationCompat.Builder(context, RunningCarAlert.name)
            .setContentTitle(context.getString(R.string.warning))
            .setContentText(context.getString(R.string.notification_left_kid_in_running_car_description_android))
            .setBrandedIcon(R.drawable.ic_notification_buckled_warning)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(context.getString(R.string.notification_left_kid_in_running_car_description_android))
            )
            .setContentIntent(pendingIntent)
            .setSound(notificationSoundHelper.baseSoundResource(RunningCarAlert).toRawUri(context))
            .build()
    }
}
