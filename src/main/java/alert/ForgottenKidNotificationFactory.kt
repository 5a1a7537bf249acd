/*
 * Builds the forgotten-child early warning, whose text states how many clips are buckled; tapping
 * it opens SplashActivity in a new task.
 */
package alert

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.alert.ZensaBexAlert
import app.extensions.toRawUri
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ForgottenKidNotificationFactory @Inject constructor(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundHelper
) {

    fun buildNotification(count: Int): Notification {
        // count both selects the plural form and fills its format argument; for example, count 1
        // picks the "one" quantity in English locales.
        val text = context.resources.getQuantityString(R.plurals.chest_clip_plural, count, count)

        val filteredText = StringBuilder()
        // Every double-quote character is dropped from the plural text before it is substituted
        // into the description format string.
        for (ch in text) {
            if (ch != '\"') {
                filteredText.append(ch)
            }
        }

        val description = context.getString(R.string.notification_forgotten_kid_early_warning_description_android, filteredText.toString())

        // intent and PendingIntent
        val intent = SplashActivity.createIntent(context).apply {
            // CLEAR_TASK with NEW_TASK opens the splash screen in a fresh task. The PendingIntent
            // below uses request code 0, FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Posted on the ZensaBexAlert channel, whose sound comes from the same alert type.
        return NotificationCompat.Builder(context, ZensaBexAlert.name)
            .setContentTitle(context.getString(R.string.warning))
            .setContentText(description)
            .setBrandedIcon(R.drawable.ic_notification_buckled_warning)
            .setStyle(NotificationCompat.BigTextStyle().bigText(description))
            .setContentIntent(pendingIntent)
            .setSound(notificationSoundHelper.baseSoundResource(ZensaBexAlert).toRawUri(context))
            .build()
    }
}
