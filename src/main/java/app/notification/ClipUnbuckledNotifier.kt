/*
 * Warns that a clip has come unbuckled, through a notification, an optional extra alert sound and
 * an in-app broadcast. handle builds the notification with an icon chosen by whether the user is
 * driving. showUnbuckledNotification plays the extra sound if one exists and posts under the clip
 * identifier as the tag. handle then broadcasts an action chosen by the device key type. The id
 * comes from the per-instance notificationId, and any notification with the same tag and id is
 * cancelled before posting.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.action.DeviceKey
import app.alert.AlertCode
import app.alert.ClipUnbuckledAlert
import app.extensions.notifyWithTagIfPermitted
import app.extensions.toRawUri
import app.notification2.AlarmSoundPlayer
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import app.schedule.ClipSchedule
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class ClipUnbuckledNotifier @Inject constructor(
    private val notificationManager: NotificationManagerCompat,
    private val context: Context,
    private val soundPlayer: AlarmSoundPlayer,
    private val soundHelper: NotificationSoundHelper,
) : ClipUnbuckledHandler {

    private val notificationId = AlertCode.CLIP_UNBUCKLED.toTimeSpan()
    override fun handle(request: ClipSchedule) {
        when (request) {
            is ClipSchedule.ClipScheduleSettings -> {
                // The same key supplies both the notification tag and the broadcast's
                // device_identifier extra.
                val deviceKey = request.clipIdentifier
                showUnbuckledNotification(
                    deviceKey.identifier,
                    buildUnbuckledNotification(request.isDriving),
                    request.spokenNotificationsEnabled,
                )
                // This when is an expression without else, so the compiler requires its two
                // branches to cover every DeviceKey. setPackage limits delivery to receivers in
                // this app.
                val intent = when (deviceKey) {
                    is DeviceKey.Ss2ClipKey -> Intent("com.pelrano.sensorsafe.SHOW_DIALOG_SS2_CLIP_UNBUCKLED")
                    is DeviceKey.Ss3SeatKey -> Intent("com.pelrano.sensorsafe.SHOW_DIALOG_SS3_CLIP_UNBUCKLED")
                }.putExtra("device_identifier", request.clipIdentifier.identifier)
                    .setPackage(context.packageName)
                // Sent only after showUnbuckledNotification has returned.
                context.sendBroadcast(intent)
            }
        }
    }

    /**
     * driving selects the error icon; otherwise the warning icon is used. No setOnlyAlertOnce is
     * set on this builder.
     */
    private fun buildUnbuckledNotification(driving: Boolean): Notification {
        val text = context.getString(R.string.notification_clip_unbuckled)
        val intent: Intent = SplashActivity.createIntent(context)
        val clipUnbuckledAlert = ClipUnbuckledAlert
        return NotificationCompat.Builder(context, clipUnbuckledAlert.name)
            .setContentTitle(context.getString(R.string.warning))
            .setContentText(text)
            .setBrandedIcon(
                if (driving) R.drawable.ic_notification_buckled_error else R.drawable.ic_notification_buckled_warning,
            )
            .setColor(ContextCompat.getColor(context, R.color.tangerine))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(text),
            )
            .setContentIntent(
                PendingIntent.getActivity(context, 0, intent, FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT),
            )
            .setSound(
                soundHelper.baseSoundResource(clipUnbuckledAlert).toRawUri(context),
            )
            .build()
    }

    private fun showUnbuckledNotification(
        tag: String,
        notification: Notification,
        spokenNotificationsEnabled: Boolean,
    ) {
        // A null resource skips the player, leaving only the base sound set on the notification.
        val resource =
            soundHelper.alertSoundResource(ClipUnbuckledAlert, spokenNotificationsEnabled)
        if (resource != null) {
            soundPlayer.playSound(resource.toRawUri(context))
        }
        val currentId = notificationId.next()
        // Cancelling first means the post is a new notification, not an update of one with the
        // same tag and id.
        notificationManager.cancel(tag, currentId)
        notificationManager.notifyWithTagIfPermitted(context, tag, currentId, notification)
    }
}
