/*
 * Shows or clears one notification asking the user to choose a car description, driven by a
 * ScheduleFlag. A Disabled flag builds and posts the notification, and an Enabled flag cancels it.
 * Both paths use the same tag and AlertCode.CHOOSE_CAR_DESCRIPTION id, so the cancel matches the
 * post. The singleton holds no state.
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
import app.alert.ChooseCarDescriptionAlert
import app.extensions.notifyWithTagIfPermitted
import app.extensions.toRawUri
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import app.schedule.ScheduleFlag
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChooseCarNotifier @Inject constructor(
    private val notificationManager: NotificationManagerCompat,
    private val soundHelper: NotificationSoundHelper,
    private val context: Context,
) {

    /**
     * The intent targets MainActivity, is limited to this app's package and carries a custom
     * action. Auto-cancel removes the notification when the user taps it.
     */
    private fun buildChooseCarNotification(): Notification {
        val intent = MainActivity.createIntent(context)
            .setPackage(context.packageName)
            .setAction("com.pelrano.sensorsafe.CHOOSE_CAR_DESCRIPTION")
        val chooseCarDescriptionAlert = ChooseCarDescriptionAlert
        return NotificationCompat.Builder(context, chooseCarDescriptionAlert.name)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.choose_car_notification_text))
            .setBrandedIcon(R.drawable.ic_notification_multiple_vehicles)
            .setOngoing(false)
            .setOnlyAlertOnce(true)
            .setVibrate(null)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT,
                ),
            )
            .setSound(soundHelper.baseSoundResource(chooseCarDescriptionAlert).toRawUri(context))
            .setAutoCancel(true)
            .build()
    }

    /**
     * Each Disabled flag builds and posts again. setOnlyAlertOnce keeps an update of a
     * notification that is still shown from sounding again.
     */
    fun handleRequest(request: ScheduleFlag) {
        when (request) {
            is ScheduleFlag.Disabled -> notificationManager.notifyWithTagIfPermitted(
                context,
                "",
                AlertCode.CHOOSE_CAR_DESCRIPTION.code,
                buildChooseCarNotification(),
            )

            is ScheduleFlag.Enabled -> {
                // Uses the same tag and id as the post in the Disabled branch, so only this
                // notification is removed.
                notificationManager.cancel("", AlertCode.CHOOSE_CAR_DESCRIPTION.code)
            }
        }
    }
}
