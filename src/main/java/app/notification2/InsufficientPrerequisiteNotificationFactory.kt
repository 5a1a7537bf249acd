/*
 * Builds the warnings shown when Bluetooth, location permission or location services are
 * unavailable. Each public method passes only a description string and an icon to one private
 * builder. That builder puts every warning on the SystemAlert channel, opens PermissionsActivity
 * with the notification entry point on tap, and uses the ConnectedToDifferentCarAlert base sound.
 */
package app.notification2

import app.alert.ConnectedToDifferentCarAlert
import app.alert.SystemAlert
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity
import com.ralnetra.sensorsafe.R
import app.home.items.PermissionEntryPoint
import app.extensions.toRawUri
import javax.inject.Inject
import javax.inject.Singleton
import app.notifications.setBrandedIcon

@Singleton
class InsufficientPrerequisiteNotificationFactory @Inject constructor(
  private val context: Context,
  private val notificationSoundHelper: NotificationSoundHelper
) {
  private fun buildNotification(
    @StringRes descriptionRes: Int,
    @DrawableRes iconRes: Int
  ): Notification {
    val intent = PermissionsActivity.createIntent(context, PermissionEntryPoint.FromNotification)
    // The description string is used both as the collapsed text and as BigTextStyle text, so long
    // text shows in full when expanded. Auto-cancel is off, so tapping leaves the warning posted
    // until it is cancelled in code.
    return NotificationCompat.Builder(context, SystemAlert.name)
      .setContentTitle(context.getString(R.string.warning))
      .setContentText(context.getString(descriptionRes))
      .setBrandedIcon(iconRes)
      .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(descriptionRes)))
      .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
      .setSound(notificationSoundHelper.baseSoundResource(ConnectedToDifferentCarAlert).toRawUri(context))
      .setAutoCancel(false)
      .build()
  }

  fun bluetoothOffNotification() = buildNotification(
    R.string.notification_bluetooth_off_description_android,
    R.drawable.ic_notification_bluetooth_off_warning
  )

  fun locationPermissionsOffNotification() = buildNotification(
    R.string.notification_location_permissions_off_description_android,
    R.drawable.ic_notification_location_error
  )

  fun locationOffNotification() = buildNotification(
    R.string.notification_location_off_description_android,
    R.drawable.ic_notification_location_warning
  )
}
