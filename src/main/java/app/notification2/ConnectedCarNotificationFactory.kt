/*
 * Builds the ongoing status notification on the PermanentAlert channel. Its text says whether a
 * car is connected, and tapping it opens SplashActivity.
 */
package app.notification2

import app.alert.PermanentAlert
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import javax.inject.Singleton
import resources.ResourceProvider

@Singleton
class ConnectedCarNotificationFactory @Inject constructor(
  private val res: ResourceProvider,
  private val context: Context
) {
  fun buildConnectedNotification(
    isConnected: Boolean
  ): Notification {
    // Sound and vibration are null and the defaults are 0, so the notification makes no noise.
    // setOnlyAlertOnce stops reposts with new text from alerting again. setOngoing keeps the user
    // from swiping it away.
    return NotificationCompat.Builder(context, PermanentAlert.name)
      .setContentTitle(res.getString(R.string.app_name))
      .setSmallIcon(R.drawable.ic_notification_branded)
      .setSound(null)
      .setDefaults(0)
      .setOngoing(true)
      .setOnlyAlertOnce(true)
      .setContentIntent(
        PendingIntent.getActivity(
          context,
          0,
          SplashActivity.createIntent(context),
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
      )
      .setVibrate(null)
      .setContentText(
        if (isConnected) res.getString(R.string.connected_to_car)
        else res.getString(R.string.not_connected)
      )
      .build()
  }
}
