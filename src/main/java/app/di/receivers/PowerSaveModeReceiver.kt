/*
 * Listens for power-save mode changes and reads the current mode from PowerManager on each one.
 * When power saving is on, it posts the power-saving notification under the POWER_SAVING_ON alert
 * code and dispatches a tracking event. When it is off, it cancels that notification. register and
 * unregister must use the same Context.
 */
package app.di.receivers

import alert.event.PowerSavingModeAlertEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import app.alert.AlertCode
import app.extensions.notifyIfPermitted
import app.tracking.TrackingDispatcher
import javax.inject.Inject

class PowerSaveModeReceiver @Inject constructor(
    private val powerManager: PowerManager,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val tracker: TrackingDispatcher,
    private val powerSavingNotificationFactory: PowerSavingNotificationFactory
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The intent's payload is not read; the live mode decides the branch. Posting under the
        // same id replaces an existing notification rather than adding another.
        if (powerManager.isPowerSaveMode) {
            notificationManagerCompat.notifyIfPermitted(context, AlertCode.POWER_SAVING_ON.code, powerSavingNotificationFactory.createNotification())
            tracker.dispatch(PowerSavingModeAlertEvent())
        } else {
            notificationManagerCompat.cancel(AlertCode.POWER_SAVING_ON.code)
        }
    }

    fun register(context: Context) =
        context.registerReceiver(this, powerSaveFilter)

    fun unregister(context: Context) =
        context.unregisterReceiver(this)

    companion object {
        private val powerSaveFilter =
            IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
    }
}
