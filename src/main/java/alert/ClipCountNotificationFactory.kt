/*
 * Builds the number-of-clips warning from three parts: a description made of two pluralized clip
 * counts, a tap action that opens a manual page over the splash screen, and the channel and sound
 * tied to NumberOfClipsAlert.
 */
package alert

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import androidx.core.app.NotificationCompat
import app.alert.NumberOfClipsAlert
import app.extensions.toRawUri as toUri
import app.notification2.NotificationSoundHelper
import app.notifications.setBrandedIcon
import com.ralnetra.sensorsafe.R
import com.pelrano.sensorsafe.ui.manuals.detail.ManualDetailActivity
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Creates the app-level notification displayed when fewer clips appear buckled
 * than observed during the previous ride.
 */
@Singleton
class ClipCountNotificationFactory @Inject constructor(
    private val context: Context,
    private val notificationSoundHelper: NotificationSoundHelper
) {
    /**
     * The first count is the current number of buckled clips and the second is the previous
     * ride's; both use the same plural resource.
     */
    fun buildNotification(
        numberOfBuckledChestClips: Int,
        numberOfSeatsBuckledLastRide: Int
    ): Notification {
        // Because the splash screen is added first on the stack, back navigation from the manual
        // page returns to it.
        val stackBuilder = TaskStackBuilder.create(context).apply {
            addNextIntent(SplashActivity.createIntent(context))
            addNextIntent(ManualDetailActivity.createIntent(context, "sensor-safe-2.0", 1))
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across calls and
        // replaces its extras.
        val pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)

        // Double quotes are stripped from each pluralized phrase before it is formatted into the
        // description.
        val description = context.resources.getString(
            R.string.notification_number_of_clips_description_android,
            context.resources.getQuantityString(
                R.plurals.chest_clip_plural,
                numberOfBuckledChestClips,
                numberOfBuckledChestClips
            ).filter { it != '"' },
            context.resources.getQuantityString(
                R.plurals.chest_clip_plural,
                numberOfSeatsBuckledLastRide,
                numberOfSeatsBuckledLastRide
            ).filter { it != '"' }
        )

        // BigTextStyle shows the full description when the notification is expanded.
        return NotificationCompat.Builder(context, NumberOfClipsAlert.name)
            .setContentTitle(context.getString(R.string.warning))
            .setContentText(description)
            .setBrandedIcon(R.drawable.ic_notification_error)
            .setStyle(NotificationCompat.BigTextStyle().bigText(description))
            .setContentIntent(pendingIntent)
            .setSound(
                notificationSoundHelper.baseSoundResource(NumberOfClipsAlert).toUri(context)
            ).build()
    }
}
