/*
 * Posts a warning notification when a SpokenNotificationScheduledEvent arrives and cancels it on a
 * SpokenNotificationClearedEvent. The builder uses the buckled_too_long text with the alert's base
 * sound. showTakeBreakNotification first plays an extra alert sound if alertSoundResource returns
 * one, then posts under the fixed AlertCode.TAKE_BREAK id without a tag. The cancel path removes
 * that same id.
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
import app.alert.TakeBreakAlert
import app.extensions.notifyIfPermitted
import app.extensions.toRawUri
import app.notification2.AlarmSoundPlayer
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import app.schedule.SpokenNotificationEvent
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class TakeBreakNotifier @Inject constructor(
    private val notificationManager: NotificationManagerCompat,
    private val soundPlayer: AlarmSoundPlayer,
    private val soundHelper: NotificationSoundHelper,
    private val context: Context,
) : TakeBreakHandler {

    /**
     * isSpokenNotificationsEnabled is passed only to the sound lookup; the notification itself is
     * built the same either way.
     */
    override fun handle(request: SpokenNotificationEvent) {
        when (request) {
            is SpokenNotificationEvent.SpokenNotificationScheduledEvent -> showTakeBreakNotification(
                buildTakeBreakNotification(),
                request.isSpokenNotificationsEnabled,
            )

            is SpokenNotificationEvent.SpokenNotificationClearedEvent -> cancelTakeBreakNotification()
        }
    }

    /**
     * Built again on each scheduled event, with a tangerine accent and BigTextStyle so the full
     * text shows when expanded.
     */
    private fun buildTakeBreakNotification(): Notification {
        val text = context.getString(R.string.buckled_too_long_notification_android)
        val intent = SplashActivity.createIntent(context)
        val takeBreakAlert = TakeBreakAlert
        return NotificationCompat.Builder(context, takeBreakAlert.name)
            .setContentTitle(context.getString(R.string.warning))
            .setContentText(text)
            .setBrandedIcon(R.drawable.ic_notification_buckled_too_long)
            .setColor(ContextCompat.getColor(context, R.color.tangerine))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(text),
            )
            .setContentIntent(
                PendingIntent.getActivity(context, 0, intent, FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT),
            )
            .setSound(soundHelper.baseSoundResource(takeBreakAlert).toRawUri(context))
            .build()
    }

    private fun showTakeBreakNotification(
        notification: Notification,
        spokenNotificationEnabled: Boolean,
    ) {
        // A null resource skips the player, and the notification keeps only its own base sound.
        val resource =
            soundHelper.alertSoundResource(TakeBreakAlert, spokenNotificationEnabled)
        if (resource != null) {
            soundPlayer.playSound(resource.toRawUri(context))
        }
        notificationManager.notifyIfPermitted(
            context,
            notificationId = AlertCode.TAKE_BREAK.code,
            notification,
        )
    }

    private fun cancelTakeBreakNotification() {
        // Cancels by id with no tag, matching the post above, which passes no tag.
        notificationManager.cancel(AlertCode.TAKE_BREAK.code)
    }
}
