package app.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import timber.log.Timber

/**
 * Unlike the tagged variant, this keeps no lint suppression for the permission check around
 * notify.
 */
fun NotificationManagerCompat.notifyIfPermitted(
    context: Context,
    notificationId: Int,
    notification: Notification
) = when {
    // POST_NOTIFICATIONS is checked on every call; when it is not granted the notification is
    // dropped and only a message with the id is passed to Timber.w.
    ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED -> notify(notificationId, notification)
    else -> Timber.w("Notification permission not granted. $notificationId is not posted.")
}

/**
 * The lint warning is suppressed because notify is called only in the branch where the permission
 * check succeeded.
 */
@SuppressLint("MissingPermission")
fun NotificationManagerCompat.notifyWithTagIfPermitted(
    context: Context,
    tag: String?,
    notificationId: Int,
    notification: Notification
) = when {
    // A null tag is passed straight to notify, so it posts under the id alone.
    ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED -> notify(tag, notificationId, notification)
    else -> Timber.w("Notification permission not granted. $notificationId is not posted.")
}
