/*
 * Builds, but does not post, the notification telling the user the family was notified about a
 * forgotten child. It uses the channel named after FamilyZensaBexAlert. Tapping it relaunches
 * SplashActivity in a fresh task, and its sound is NotificationSoundHelper's base resource for the
 * same alert.
 */
package app.bluetooth

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alert.FamilyZensaBexAlert
import app.extensions.toRawUri as toUri
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ForgottenKidNotifier @Inject constructor(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundHelper,
)
{
    fun buildNotification(): Notification
    {
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // drops any existing task so the splash screen starts from scratch.
        val notificationIntent = SplashActivity.createIntent(context).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated builds reuse one PendingIntent,
        // replacing its extras instead of creating another.
        val pendingIntent =
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val fallBackSoundResId = notificationSoundHelper.baseSoundResource(FamilyZensaBexAlert)

        // The channel id must match a channel created under the same name, or Android 8 and later
        // will not show the notification.
        return NotificationCompat.Builder(context, FamilyZensaBexAlert.name)
            .setContentTitle(context.getString(R.string.notification_forgotten_kid_family_notified_info_android))
            .setContentText(context.getString(R.string.notification_forgotten_kid_family_notified_text_android))
            .setBrandedIcon(R.drawable.ic_notifications_default)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(context.getString(R.string.notification_forgotten_kid_family_notified_text_android)))
            .setContentIntent(pendingIntent)
            .setSound(fallBackSoundResId.toUri(context))
            .build()
    }
}
