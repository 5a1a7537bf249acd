/*
 * Warns the user when the temperature level is too cold or too hot. handle builds a notification
 * whose text and icon follow the level. showCriticalTemperatureNotification then plays an extra
 * alert sound when one is returned and posts under the fixed AlertCode.CRITICAL_TEMPERATURE id
 * with no tag. TemperatureOff does nothing, so it does not remove a notification already shown.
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
import app.alert.TemperatureAlert
import app.devicestate.TemperatureLevel
import app.extensions.notifyIfPermitted
import app.extensions.toRawUri
import app.notification2.AlarmSoundPlayer
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import app.schedule.TemperatureSchedule
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class CriticalTemperatureNotifier @Inject constructor(
    private val notificationManager: NotificationManagerCompat,
    private val context: Context,
    private val soundPlayer: AlarmSoundPlayer,
    private val soundHelper: NotificationSoundHelper,
) : CriticalTemperatureHandler {

    override fun handle(request: TemperatureSchedule) {
        when (request) {
            is TemperatureSchedule.TemperatureSettings -> showCriticalTemperatureNotification(
                buildCriticalTemperatureNotification(request),
                request.spokenNotificationEnabled,
            )

            TemperatureSchedule.TemperatureOff -> Unit
        }
    }

    private fun buildCriticalTemperatureNotification(
        request: TemperatureSchedule.TemperatureSettings,
    ): Notification {
        val intent = SplashActivity.createIntent(context)
        // COLD and HOT select the too-low and too-high texts. Any other level throws Error before
        // anything is posted, so callers must send only these two levels.
        val text = when (request.temperature.temperatureLevel) {
            TemperatureLevel.COLD -> context.getString(R.string.notification_temperature_too_low_description_android)
            TemperatureLevel.HOT ->
                context.getString(R.string.notification_temperature_too_high_description_android)

            else -> throw Error("Critical temperature notification should not be shown for comfort temperature level")
        }
        // Matches the same two levels for the icon: COLD gets the low-temperature error icon and
        // HOT gets the temperature error icon.
        val icon = when (request.temperature.temperatureLevel) {
            TemperatureLevel.COLD -> R.drawable.ic_notification_temperature_low_error
            TemperatureLevel.HOT -> R.drawable.ic_notification_temperature_error
            else -> throw Error("Critical temperature notification should not be shown for comfort temperature level")
        }
        val temperatureAlert = TemperatureAlert
        // The channel id is the alert's name and the accent color is reddish_pink. BigTextStyle
        // lets the full text show when the notification is expanded.
        return NotificationCompat.Builder(context, temperatureAlert.name)
            .setContentTitle(context.getString(R.string.warning))
            .setContentText(text)
            .setBrandedIcon(icon)
            .setColor(ContextCompat.getColor(context, R.color.reddish_pink))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(text),
            )
            .setContentIntent(
                PendingIntent.getActivity(context, 0, intent, FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT),
            )
            .setSound(
                soundHelper.baseSoundResource(temperatureAlert).toRawUri(context),
            )
            .build()
    }

    private fun showCriticalTemperatureNotification(
        notification: Notification,
        spokenNotificationEnabled: Boolean,
    ) {
        // The sound lookup depends on the spoken flag. A null resource skips the player, leaving
        // only the base sound set on the notification.
        val resource =
            soundHelper.alertSoundResource(TemperatureAlert, spokenNotificationEnabled)
        if (resource != null) {
            soundPlayer.playSound(resource.toRawUri(context))
        }
        // One fixed id with no tag, so every warning uses the same slot; a HOT warning after a
        // COLD one shares it.
        notificationManager.notifyIfPermitted(
            context,
            notificationId = AlertCode.CRITICAL_TEMPERATURE.code,
            notification,
        )
    }
}
