/*
 * Builds the PendingIntents behind the child-alone notification actions and handles the broadcasts
 * they send. Each create method makes a broadcast limited to this app's package. Once register has
 * run, the receiver turns an acknowledge into a ZensaBexAcknowledgeEvent, a disable into a
 * five-minute temporary-disable event, and an open-map into a map activity when GPS data is
 * present. Events go to the DeviceEventSink given to register, and unregister should only follow a
 * register.
 */
package app.notifications

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.action.DeviceEvent
import app.ble.DeviceEventSink
import app.zensabex.ZensaBexPendingAlarmData as ZensaBexAlarmData
import app.extensions.requireIntentString as getIntentStringExtra
import app.factory.context.IntentHelper
import java.time.Clock
import java.time.Duration
import javax.inject.Inject

class ZensaBexNotificationReceiver @Inject constructor(
    private val context: Context,
    private val intentHelper: IntentHelper,
    private val clock: Clock
) {

    companion object {
        /**
         * Each action is set on one PendingIntent below and added to the filter in register, so
         * both sides stay matched through these constants.
         */
        const val ACTION_CHILD_ALONE_ACKNOWLEDGE =
            "com.pelrano.sensorsafe.CHILD_ALONE_ACKNOWLEDGE_ACTION"
        const val ACTION_CHILD_ALONE_DISABLE =
            "com.pelrano.sensorsafe.CHILD_ALONE_DISABLE_ACTION"
        const val ACTION_CHILD_ALONE_OPEN_MAP =
            "com.pelrano.sensorsafe.CHILD_ALONE_OPEN_MAP_ACTION"
    }

    /**
     * Set by register and never cleared. The safe calls skip emitting while it is null.
     */
    private var aggregate: DeviceEventSink? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_CHILD_ALONE_ACKNOWLEDGE -> {
                    // The id is passed on as the raw string put in by
                    // createAcknowledgePendingIntent, without the UUID parsing used for family
                    // broadcasts.
                    val zensaBexId = intent.getIntentStringExtra("child_alone_id")
                    aggregate?.emit(
                        DeviceEvent.ZensaBexAcknowledgeEvent(
                            timestamp = clock.instant(),
                            zensaBexId = zensaBexId
                        )
                    )
                }

                ACTION_CHILD_ALONE_DISABLE -> {
                    // Every tap emits a fresh five-minute disable that starts at clock.instant().
                    // The intent carries no extras.
                    aggregate?.emit(
                        DeviceEvent.UserTemporarilyDisabledZensaBexEvent(
                            timestamp = clock.instant(),
                            duration = Duration.ofMinutes(5)
                        )
                    )
                }

                ACTION_CHILD_ALONE_OPEN_MAP -> {
                    val alarmData = ZensaBexAlarmData.fromIntent(intent)
                    // When the alarm data has no GPS, the tap does nothing.
                    alarmData.addressGps?.let { gps ->
                        intentHelper.createMapIntent(gps.gpsLat, gps.gpsLon).apply {
                            // NEW_TASK is required because the activity is started from a
                            // non-activity context. CLEAR_TASK replaces any existing task of the
                            // map activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }.also {
                            // This context is the onReceive parameter, which shadows the injected
                            // field.
                            context.startActivity(it)
                        }
                    }
                }
            }
        }
    }

    fun createAcknowledgePendingIntent(deviceId: String): PendingIntent = Intent(
        ACTION_CHILD_ALONE_ACKNOWLEDGE
    ).apply {
        putExtra("child_alone_id", deviceId)
        setPackage(context.packageName)
    }.let {
        // PendingIntent matching ignores extras, so with FLAG_CANCEL_CURRENT each call cancels the
        // acknowledge intent created before it, even one for another deviceId. FLAG_IMMUTABLE
        // stops senders from changing the extra.
        PendingIntent.getBroadcast(
            context,
            114,
            it,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    fun createDisablePendingIntent(): PendingIntent = Intent(
        ACTION_CHILD_ALONE_DISABLE
    ).apply {
        setPackage(context.packageName)
    }.let {
        // Request codes 114, 118 and 117 differ across the three builders. Each builder reuses its
        // own code, so every new call replaces that builder's previous PendingIntent.
        PendingIntent.getBroadcast(
            context,
            118,
            it,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    fun createOpenMapPendingIntent(data: ZensaBexAlarmData): PendingIntent = Intent(
        ACTION_CHILD_ALONE_OPEN_MAP
    ).apply {
        // The extras written here are read back by ZensaBexAlarmData.fromIntent in the open-map
        // branch, so the two must stay in step.
        data.writeTo(this)

        setPackage(context.packageName)
    }.let {
        PendingIntent.getBroadcast(
            context,
            117,
            it,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    /**
     * Each call replaces the stored sink. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
     * out, matching the package set on every PendingIntent.
     */
    fun register(aggregate: DeviceEventSink) {
        this.aggregate = aggregate

        val filter = IntentFilter().apply {
            addAction(ACTION_CHILD_ALONE_ACKNOWLEDGE)
            addAction(ACTION_CHILD_ALONE_DISABLE)
            addAction(ACTION_CHILD_ALONE_OPEN_MAP)
        }

        ContextCompat.registerReceiver(
            context,
            receiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Android throws IllegalArgumentException if the receiver is not currently registered.
     */
    fun unregister() {
        context.unregisterReceiver(receiver)
    }
}
