/*
 * Posts an informational notification when a clip's schedule data has loaded, saying the clip is
 * buckled. handle passes the loaded data to the builder, which picks a text with or without the
 * configuration name. showBuckledNotification then posts it with the clip's MAC address as the
 * tag. The id comes from notificationId, and any notification with that tag and id is cancelled
 * first.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.alert.AlertCode
import app.alert.ClipBuckledAlert
import app.extensions.notifyWithTagIfPermitted
import app.extensions.toRawUri
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import app.schedule.ScheduleClipBuckledData
import app.schedule.ScheduleLoadEvent
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class ClipBuckledNotifier @Inject constructor(
    private val notificationManager: NotificationManagerCompat,
    private val soundHelper: NotificationSoundHelper,
    private val context: Context,
) :
    ClipBuckledHandler {

    /**
     * Held per instance. The class is not a singleton, so each injected instance has its own
     * notificationId.
     */
    private val notificationId = AlertCode.CLIP_BUCKLED.toTimeSpan()

    /**
     * Only a ScheduleLoaded event posts anything.
     */
    override fun handle(request: ScheduleLoadEvent) {
        when (request) {
            is ScheduleLoadEvent.ScheduleLoaded -> showBuckledNotification(
                request.data.macAddress,
                buildBuckledNotification(request.data),
            )
        }
    }

    private fun buildBuckledNotification(data: ScheduleClipBuckledData): Notification {
        val intent = SplashActivity.createIntent(context)
        val name = data.configurationName
        // A null or empty configurationName selects the short text. For example, a null name gives
        // notification_clip_buckled_no_name formatted with productName alone, while any non-empty
        // name fills both arguments of notification_clip_buckled_full.
        val text = when {
            name.isNullOrEmpty() -> context.getString(
                R.string.notification_clip_buckled_no_name,
                data.productName,
            )

            else -> context.getString(
                R.string.notification_clip_buckled_full,
                data.productName,
                name,
            )
        }
        val clipBuckledAlert = ClipBuckledAlert
        return NotificationCompat.Builder(context, clipBuckledAlert.name)
            .setContentTitle(context.getString(R.string.info))
            .setContentText(text)
            .setBrandedIcon(R.drawable.ic_notification_buckled_ok)
            .setColor(ContextCompat.getColor(context, R.color.green_blue))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(text),
            )
            .setContentIntent(
                PendingIntent.getActivity(context, 0, intent, FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT),
            )
            .setOnlyAlertOnce(true)
            .setSound(
                soundHelper.baseSoundResource(clipBuckledAlert).toRawUri(context),
            )
            .build()
    }

    private fun showBuckledNotification(tag: String, notification: Notification) {
        // Cancelling first removes any notification under this tag and id. The post that follows
        // is then not an update of a shown notification, so setOnlyAlertOnce does not silence it.
        val currentId = notificationId.next()
        notificationManager.cancel(tag, currentId)
        notificationManager.notifyWithTagIfPermitted(context, tag, currentId, notification)
    }
}
