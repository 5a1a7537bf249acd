/*
 * Turns a seat battery command into a notification warning of a low or empty battery. handle picks
 * a builder by battery level, each builder assembles a notification on the channel named by the
 * alert, and showNotification posts it through the permission-checking extension, tagged with the
 * seat identifier. Both builders open the splash screen on tap and use the alert's base sound. The
 * singleton keeps no state between calls.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.alert.AlertCode
import app.alert.BatteryAlert
import app.devicestate.BatteryLevel
import app.extensions.notifyWithTagIfPermitted
import app.extensions.toRawUri
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import app.schedule.ScheduleCommand
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BatteryWarningNotifier @Inject constructor(
    private val notificationManager: NotificationManagerCompat,
    private val soundHelper: NotificationSoundHelper,
    private val context: Context,
) : BatteryWarningHandler {

    /**
     * Idle is ignored; only a SeatBatteryCommand reaches a builder.
     */
    override fun handle(request: ScheduleCommand) {
        when (request) {
            is ScheduleCommand.SeatBatteryCommand -> {
                val batteryLevel = request.batteryLevel
                val notification =
                    when (batteryLevel) {
                        BatteryLevel.LOW -> buildLowNotification()
                        BatteryLevel.EMPTY -> buildEmptyNotification()
                        // A NORMAL level raises NotImplementedError, so callers must send only LOW
                        // or EMPTY. This when has no else, so adding a BatteryLevel value forces a
                        // decision here.
                        BatteryLevel.NORMAL -> throw NotImplementedError("Battery warning with NORMAL level should not be shown!")
                    }
                showNotification(request.seatIdentifier, notification)
            }

            ScheduleCommand.Idle -> Unit
        }
    }

    /**
     * The channel id is the alert's name. The tap target is a PendingIntent with request code 0:
     * FLAG_UPDATE_CURRENT makes later builds refresh the matching PendingIntent instead of
     * creating another, and FLAG_IMMUTABLE keeps the receiver from altering it.
     */
    private fun buildEmptyNotification(): Notification {
        val intent = SplashActivity.createIntent(context)
        val batteryEmptyAlert = BatteryAlert
        return NotificationCompat.Builder(context, batteryEmptyAlert.name)
            .setContentTitle(context.getString(R.string.user_notification_battery_empty_title))
            .setContentText(context.getString(R.string.user_notification_battery_empty_body))
            .setBrandedIcon(R.drawable.ic_notification_battery_empty_error)
            .setOngoing(false)
            .setOnlyAlertOnce(true)
            .setVibrate(null)
            .setContentIntent(
                PendingIntent.getActivity(context, 0, intent, FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT),
            )
            .setSound(soundHelper.baseSoundResource(batteryEmptyAlert).toRawUri(context))
            .build()
    }

    /**
     * Same shape as the empty builder, with the low-battery texts and icon; it also sets the
     * launcher icon as the small icon before setBrandedIcon runs.
     */
    private fun buildLowNotification(): Notification {
        val lowBatteryAlert = BatteryAlert
        return NotificationCompat.Builder(context, lowBatteryAlert.name)
            .setContentTitle(context.getString(R.string.user_notification_battery_low_title))
            .setContentText(context.getString(R.string.user_notification_battery_low_body))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setBrandedIcon(R.drawable.ic_notification_battery_low_warning)
            .setOngoing(false)
            .setOnlyAlertOnce(true)
            .setVibrate(null)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    SplashActivity.createIntent(context),
                    FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT,
                ),
            )
            .setSound(soundHelper.baseSoundResource(lowBatteryAlert).toRawUri(context))
            .build()
    }

    /**
     * Both levels post under the single id AlertCode.LOW_BATTERY_SS3.code, so the seat tag is what
     * tells seats apart. A later level for the same seat uses the same tag and id as the earlier
     * one.
     */
    private fun showNotification(tag: String, notification: Notification) {
        notificationManager.notifyWithTagIfPermitted(
            context,
            tag,
            notificationId = AlertCode.LOW_BATTERY_SS3.code,
            notification,
        )
    }
}
