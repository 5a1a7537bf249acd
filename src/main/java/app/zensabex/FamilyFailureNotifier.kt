/*
 * Tells the user that their family could not be notified. A Stopped schedule status builds and
 * posts a notification, and a Started status posts nothing. The notification uses
 * FamilyZensaBexAlert for both its channel id and its sound, and tapping it opens the splash
 * screen. It is posted under the fixed NOTIFY_FAMILY_FAILURE id, so a repeat failure replaces the
 * notification already showing instead of adding another.
 */
package app.zensabex

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.alert.AlertCode
import app.alert.FamilyZensaBexAlert
import app.extensions.notifyIfPermitted
import app.extensions.toRawUri
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import app.schedule.ScheduleStatus
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FamilyFailureNotifier @Inject constructor(
    private val notificationManager: NotificationManagerCompat,
    private val notificationSoundHelper: NotificationSoundHelper,
    private val context: Context,
) : FamilyFailureHandler {

    override fun handle(request: ScheduleStatus) {
        // Started is matched by identity, and Stopped is matched by type, whatever its payload.
        when (request) {
            ScheduleStatus.Started -> {
            }

            is ScheduleStatus.Stopped -> {
                val notification = buildNotification()
                postNotification(notification)
            }
        }
    }

    private fun postNotification(notification: Notification) {
        // The id is constant, so only one failure notification can be visible at a time.
        notificationManager.notifyIfPermitted(
            context = context,
            notificationId = AlertCode.NOTIFY_FAMILY_FAILURE.code,
            notification = notification,
        )
    }

    private fun buildNotification(): Notification {
        val text = context.getString(R.string.notification_failed_to_notify_family_text)

        val splashPendingIntent = SplashActivity.createIntent(context)

        val alert = FamilyZensaBexAlert

        // The channel id is the alert's name, and the sound comes from the same alert, so both
        // follow FamilyZensaBexAlert. FLAG_UPDATE_CURRENT on the content intent refreshes any
        // matching PendingIntent rather than creating a second one.
        return NotificationCompat.Builder(context, alert.name)
            .setContentTitle(context.getString(R.string.notification_failed_to_notify_family_title))
            .setContentText(text)
            .setBrandedIcon(R.drawable.ic_notification_family_child_alone_failed)
            .setColor(ContextCompat.getColor(context, R.color.tangerine))
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    splashPendingIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                ),
            )
            .setSound(notificationSoundHelper.baseSoundResource(alert).toRawUri(context))
            .build()
    }
}
