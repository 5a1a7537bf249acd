/*
 * Runs the repeating child-alone alert. A settings request posts the notification for the current
 * step and arms an exact alarm. When that alarm broadcast arrives, it posts the next step and arms
 * the one after. The chain continues until a cancel request clears both the notification and the
 * pending alarm. Each step's state travels inside the alarm intent as ZensaBexPendingAlarmData,
 * whose sequence picks the wording and, through ZensaBexSequenceCalculator, the next trigger time.
 * Alarm broadcasts are handled only between registerReceiver and unregisterReceiver. Every step
 * posts under the FORGOTTEN_KID id, so each post replaces the previous one.
 */
package app.zensabex

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.alert.AlertCode
import app.alert.ZensaBexAlert
import app.extensions.notifyIfPermitted
import app.extensions.scheduleExactAlarm
import app.extensions.toRawUri
import app.notification2.AlarmSoundPlayer
import app.notification2.NotificationSoundHelper
import app.notifications.ZensaBexNotificationReceiver
import app.notifications.setBrandedIcon
import app.schedule.ChildSchedule
import app.schedule.NotificationTimestamp
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ZensaBexNotifier @Inject constructor(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val notificationSoundPlayer: AlarmSoundPlayer,
    private val notificationActionReceiver: ZensaBexNotificationReceiver,
    private val alarmManager: AlarmManager,
    private val clock: Clock,
    private val zensaBexSequenceCalculator: ZensaBexSequenceCalculator,
    private val notificationSoundHelper: NotificationSoundHelper,
) : ZensaBexHandler {

    override fun handle(request: ChildSchedule) {
        when (request) {
            is ChildSchedule.ChildScheduleSettings -> {
                startSequence(request)
            }

            is ChildSchedule.ChildScheduleCancel -> {
                // Removing the notification alone would let the armed alarm post it again, so the
                // alarm is cancelled too. The intent built with null data still addresses the
                // scheduled alarm, because extras are not part of PendingIntent matching.
                cancelNotification()
                alarmManager.cancel(createAlarmIntent(null))
            }
        }
    }

    /**
     * This one instance is both registered and unregistered, so it must stay a single field rather
     * than be recreated.
     */
    private val zensaBexAlarmReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                CHILD_ALONE_ALARM_ACTION -> {
                    // The intent already holds the sequence that scheduleAlarm incremented, so
                    // this posts the step that has just come due. That step plays its sound and
                    // alerts again.
                    val alarmData = ZensaBexPendingAlarmData.fromIntent(intent)
                    notifyFamily(
                        buildNotification(alarmData, onlyAlertOnce = false),
                        spokenNotificationsEnabled = alarmData.spokenNotificationsEnabled,
                        silentUpdate = false,
                    )
                    // With first timestamp T and sequence 1, this gives T + 120000 + 60000. Step 2
                    // therefore fires at T plus three minutes, and each later step one minute
                    // after the one before.
                    val totalDelay = zensaBexSequenceCalculator.computeTotalDelay(alarmData.sequence, alarmData.firstNotificationTimestamp)
                    scheduleAlarm(alarmData, totalDelay, silentUpdate = false)
                }
            }
        }
    }

    fun registerReceiver() {
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action. The alarm still
        // arrives because createAlarmIntent addresses this app's own package.
        ContextCompat.registerReceiver(
            context,
            zensaBexAlarmReceiver,
            IntentFilter().apply { addAction(CHILD_ALONE_ALARM_ACTION) },
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    private fun cancelNotification() {
        // This is the same id that notifyFamily posts under, so it removes whichever step is
        // showing.
        notificationManager.cancel(AlertCode.FORGOTTEN_KID.code)
    }

    fun unregisterReceiver() {
        // Unregistering a receiver that is not registered throws, so every call must pair with an
        // earlier registerReceiver.
        context.unregisterReceiver(zensaBexAlarmReceiver)
    }

    private fun notifyFamily(
        alarmNotification: Notification,
        spokenNotificationsEnabled: Boolean,
        silentUpdate: Boolean,
    ) {
        // If an already-present child alone notification has updated text, don't mess with the sound.
        // Do it only when this is happening because the alert has changed state.
        if (!silentUpdate) {
            // If no sound resource is returned, nothing plays, but the notification is still
            // posted below.
            notificationSoundHelper.alertSoundResource(ZensaBexAlert, spokenNotificationsEnabled)
                ?.let { notificationSound ->
                    notificationSoundPlayer.playSound(notificationSound.toRawUri(context))
                }
        }

        notificationManager.notifyIfPermitted(
            context = context,
            notificationId = AlertCode.FORGOTTEN_KID.code,
            notification = alarmNotification,
        )
    }

    private fun startSequence(request: ChildSchedule.ChildScheduleSettings) {
        // The current time matters only for silent updates, where it chooses the catch-up step.
        val nowMillis = clock.millis()
        // Example: for a SilentUpdate at T with now at T + 200 s, the first alarm is at T + 120 s
        // and the second at T + 180 s. The calculator returns step 2. The next alarm is then armed
        // for T + 240 s and carries step 3.
        val alarmData = ZensaBexPendingAlarmData(
            childNames = request.childNames,
            spokenNotificationsEnabled = request.spokenNotificationsEnabled,
            addressGps = request.addressGps,
            sequence = zensaBexSequenceCalculator.computeSequenceIndex(request.scheduleType, nowMillis),
            zensaBexId = request.zensaBexId,
            firstNotificationTimestamp = request.scheduleType.timestamp,
        )

        // A silent update means the alert is already on screen and only its content changes. It is
        // posted with onlyAlertOnce, no sound is played, and the old alarm is cancelled before the
        // new one is armed.
        val silentUpdate = request.scheduleType is NotificationTimestamp.SilentUpdate
        notifyFamily(
            buildNotification(alarmData, onlyAlertOnce = silentUpdate),
            spokenNotificationsEnabled = request.spokenNotificationsEnabled,
            silentUpdate = silentUpdate,
        )
        // The trigger is absolute: the first timestamp, plus 120 s, plus 60 s for each step after
        // the first.
        val totalDelay = zensaBexSequenceCalculator.computeTotalDelay(alarmData.sequence, request.scheduleType.timestamp)
        scheduleAlarm(alarmData, totalDelay, silentUpdate = silentUpdate)
    }

    /**
     * @param triggerAtMillis Time in millis at which the alarm fires.
     */
    private fun scheduleAlarm(
        alarmData: ZensaBexPendingAlarmData,
        triggerAtMillis: Long,
        silentUpdate: Boolean,
    ) {
        // A silent update restarts the chain from a recomputed step, so the alarm armed for the
        // earlier chain is removed first.
        if (silentUpdate) {
            // Cancel previous alarm.
            alarmManager.cancel(createAlarmIntent(null))
        }

        // The alarm carries sequence + 1, so when it fires, the receiver posts the next step
        // without recomputing which step it is.
        alarmManager.scheduleExactAlarm(
            triggerAtMillis = triggerAtMillis,
            operation = createAlarmIntent(alarmData.copy(sequence = alarmData.sequence + 1)),
        )
    }

    private fun createAlarmIntent(alarmData: ZensaBexPendingAlarmData?): PendingIntent {
        // The action, the package set below and request code 116 together identify the one
        // child-alone alarm. The cancel paths rebuild this intent with null data so that they
        // address the same alarm.
        val intent = Intent(CHILD_ALONE_ALARM_ACTION)
        alarmData?.writeTo(intent)
        intent.setPackage(context.packageName)
        // FLAG_CANCEL_CURRENT drops any existing matching PendingIntent, so the extras of the
        // newest alarm data are the ones delivered. FLAG_IMMUTABLE stops the sender from altering
        // them.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            116,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
        )
        return pendingIntent
    }

    private fun buildNotification(
        alarmData: ZensaBexPendingAlarmData,
        onlyAlertOnce: Boolean,
    ): Notification {
        // A null address, or one whose text is blank, selects the no-location wording. Steps 0 and
        // 1 each have their own string. Any other value uses the other string, including the -1
        // that fromIntent returns when the extra is missing.
        val text = if (alarmData.addressGps?.toString().isNullOrBlank()) {
            context.getString(
                when (alarmData.sequence) {
                    0 -> R.string.notification_child_alone_first_no_location
                    1 -> R.string.notification_child_alone_second_no_location
                    else -> R.string.notification_child_alone_other_no_location
                },
                alarmData.childNames.joinToString(", "),
            )
        } else {
            context.getString(
                when (alarmData.sequence) {
                    0 -> R.string.notification_child_alone_first_with_location
                    1 -> R.string.notification_child_alone_second_with_location
                    else -> R.string.notification_child_alone_other_with_location
                },
                alarmData.childNames.joinToString(", "),
                alarmData.addressGps.toString(),
            )
        }

        val splashPendingIntent = SplashActivity.createIntent(context)

        // The disable action's PendingIntent comes from the notification receiver and does not
        // depend on this step's data.
        val notificationDisableIntent = NotificationCompat.Action.Builder(
            R.drawable.ic_disabled_child_alone,
            context.resources.getString(R.string.child_alone_notification_disable_action),
            notificationActionReceiver.createDisablePendingIntent()
        )
            .build()

        val alert = ZensaBexAlert

        // Auto-cancel is off, so tapping the notification opens the splash screen but leaves the
        // alert showing. Swiping it away fires the acknowledge intent for this zensaBexId.
        // onlyAlertOnce stops a silent update from alerting again under the same id.
        val builder = NotificationCompat.Builder(context, alert.name)
            .setContentTitle(context.getString(R.string.alert))
            .setContentText(text)
            .setBrandedIcon(R.drawable.ic_notification_location_error)
            .setColor(ContextCompat.getColor(context, R.color.reddish_pink))
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(false)
            .setOnlyAlertOnce(onlyAlertOnce)
            .setDeleteIntent(notificationActionReceiver.createAcknowledgePendingIntent(alarmData.zensaBexId))
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    splashPendingIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                ),
            )
            .setSound(notificationSoundHelper.baseSoundResource(alert).toRawUri(context))
            .addAction(notificationDisableIntent)

        // This check is only for null, so an address whose text is blank still gets the map
        // action, while the text above uses the no-location wording.
        if (alarmData.addressGps != null) {
            val mapsAction = NotificationCompat.Action.Builder(
                R.drawable.ic_map,
                context.resources.getString(R.string.notification_forgotten_kid_open_maps_android),
                notificationActionReceiver.createOpenMapPendingIntent(alarmData),
            ).build()
            builder.addAction(mapsAction)
        }

        return builder.build()
    }

    companion object {
        /**
         * One constant serves both the alarm intent and the receiver's filter, which keeps the two
         * matched.
         */
        private const val CHILD_ALONE_ALARM_ACTION = "com.pelrano.sensorsafe.CHILD_ALONE_ALARM_ACTION"
    }
}
