/*
 * Builds the notification shown while power-save mode is on; tapping it opens SplashActivity in a
 * fresh task. The channel id is the SystemAlert name, and the sound is the one
 * NotificationSoundHelper picks for SystemAlert, turned into a raw resource Uri.
 */
package app.di.receivers

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alert.SystemAlert
import app.extensions.toRawUri
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PowerSavingNotificationFactory @Inject constructor(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundHelper
) {
    fun createNotification(): Notification {
        // NEW_TASK lets the activity start from a non-Activity context, and CLEAR_TASK drops the
        // existing task so the app restarts at the splash screen.
        val resultIntent: Intent = SplashActivity.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent.
        // FLAG_IMMUTABLE states the mutability that newer API levels demand.
        val resultPendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The body text is repeated in BigTextStyle so the expanded notification can show it in
        // full.
        return NotificationCompat.Builder(context, SystemAlert.name)
            .setContentTitle(context.getString(R.string.notification_power_saving_title_android))
            .setContentText(context.getString(R.string.notification_power_saving_text_android))
            .setBrandedIcon(R.drawable.ic_notification_battery_empty_error)
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.notification_power_saving_text_android)))
            .setContentIntent(resultPendingIntent)
            .setSound(notificationSoundHelper.baseSoundResource(SystemAlert).toRawUri(context))
            .build()
    }
}
