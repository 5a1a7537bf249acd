/*
 * Builds the empty-battery notification on the channel named after BatteryAlert, with its sound
 * taken from NotificationSoundHelper for that same alert type; tapping it opens SplashActivity.
 */
package alert

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alert.BatteryAlert
import app.extensions.toRawUri
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmptyBatteryNotificationFactory @Inject constructor(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundHelper
) {

    /**
     * The body string is set both as content text and as BigTextStyle text, so the expanded view
     * shows it in full. On Android 8.0 and later the channel's sound settings govern rather than
     * setSound.
     */
    fun buildNotification(): Notification = NotificationCompat.Builder(context, BatteryAlert.name)
        .setContentTitle(context.getString(R.string.user_notification_battery_empty_title))
        .setContentText(context.getString(R.string.user_notification_battery_empty_body))
        .setBrandedIcon(R.drawable.ic_notification_battery_empty_error)
        .setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(context.getString(R.string.user_notification_battery_empty_body))
        )
        .setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                SplashActivity.createIntent(context).apply {
                    // CLEAR_TASK with NEW_TASK starts the splash screen in a fresh task.
                    // FLAG_IMMUTABLE is required on Android 12+ targets unless FLAG_MUTABLE is
                    // given.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        .setSound(notificationSoundHelper.baseSoundResource(BatteryAlert).toRawUri(context))
        .build()
}
