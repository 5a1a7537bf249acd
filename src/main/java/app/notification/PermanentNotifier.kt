/*
 * Keeps the connected-car notification in step with alert events by switching it between an
 * alerting and a silent version. handle maps a dismissed event to the alert version and a silenced
 * event to the silent version. Each path posts only when the remembered state differs and the
 * notification permission is granted. state lives in this singleton and changes only after the
 * permission check passes, so a denied attempt is retried on the next matching event.
 */
package app.notification

import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.alert.AlertCode
import app.notification2.ConnectedCarNotificationFactory
import app.schedule.AlertEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermanentNotifier @Inject constructor(
    private val notificationManager: NotificationManagerCompat,
    private val permanentNotificationBuilder: ConnectedCarNotificationFactory,
    private val context: Context,
) : PermanentNotificationHandler {

    /**
     * Starts as SilentState, so a silenced event arriving first posts nothing.
     */
    private var state: PermanentState = PermanentState.SilentState

    override fun handle(request: AlertEvent) {
        when (request) {
            AlertEvent.AlertDismissedEvent -> showPermanentAlert()
            AlertEvent.AlertSilencedEvent -> showPermanentSilent()
        }
    }

    @SuppressLint("NewApi")
    private fun showPermanentAlert() {
        if (state != PermanentState.AlertState) {
            // The permission is checked on every attempt. state is updated just before notify, and
            // only on the granted path.
            if (ContextCompat.checkSelfPermission(context, POST_NOTIFICATIONS) == PERMISSION_GRANTED) {
                state = PermanentState.AlertState
                notificationManager.notify(
                    AlertCode.PERMANENT.code,
                    permanentNotificationBuilder.buildConnectedNotification(true),
                )
            } else {
                timber.log.Timber.i("Could not send Notification. Missing notification permission")
            }
        }
    }

    @SuppressLint("NewApi")
    private fun showPermanentSilent() {
        if (state != PermanentState.SilentState) {
            if (ContextCompat.checkSelfPermission(context, POST_NOTIFICATIONS) == PERMISSION_GRANTED) {
                state = PermanentState.SilentState
                notificationManager.notify(
                    AlertCode.PERMANENT.code,
                    permanentNotificationBuilder.buildConnectedNotification(false),
                )
            } else {
                timber.log.Timber.i("Could not send Notification. Missing notification permission")
            }
        }
    }
}
