/*
 * Builds the low-battery notification. It shares the BatteryAlert channel and sound with the
 * empty-battery one, but uses a generic warning title, its own body text and a low-battery icon;
 * tapping it opens SplashActivity.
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
class LowBatteryNotificationFactory @Inject constructor(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundHelper
) {

    fun buildNotification(): Notification {
        // intent and PendingIntent
        val intent = SplashActivity.createIntent(context).apply {
            // CLEAR_TASK with NEW_TASK discards any existing task and starts the splash screen
            // fresh.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Uses request code 0 with FLAG_UPDATE_CURRENT. FLAG_IMMUTABLE is required on Android 12+
        // targets unless FLAG_MUTABLE is set.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


        // The body text is repeated in BigTextStyle so the expanded view shows it in full. On
        // Android 8.0 and later the channel's sound settings take precedence over setSound.
        return NotificationCompat.Builder(context, BatteryAlert.name)
            .setContentTitle(context.getString(R.string.warning))
            .setContentText(context.getString(R.string.notification_low_battery_description_android))
            .setBrandedIcon(R.drawable.ic_notification_battery_low_warning)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(context.getString(R.string.notification_low_battery_description_android))
            )
            .setContentIntent(pendingIntent)
            .setSound(notificationSoundHelper.baseSoundResource(BatteryAlert).toRawUri(context))
            .build()
    }
}
