/*
 * Schedules an exact alarm that fires AutoConnectReceiver for one OBD MAC address, and cancels it
 * again.
 */
package app.alarm

import android.app.AlarmManager
import android.content.Context
import app.extensions.scheduleExactAlarm
import com.pelrano.sensorsafe.receiver.AutoConnectReceiver
import javax.inject.Inject

class AutoConnectScheduler @Inject constructor(
    private val context: Context,
    private val alarmManager: AlarmManager
) {
  fun scheduleConnect(triggerAtMillis: Long, obdMacAddress: String) {
    alarmManager.scheduleExactAlarm(
        triggerAtMillis,
        AutoConnectReceiver.pendingIntent(context, obdMacAddress)
    )
  }

  fun cancelConnect(obdMacAddress: String) {
    // To cancel, rebuild the PendingIntent from the same address that was used when the alarm was
    // scheduled.
    alarmManager.cancel(AutoConnectReceiver.pendingIntent(context, obdMacAddress))
  }
}
