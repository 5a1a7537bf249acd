/*
 * Turns this app's own family broadcasts into DeviceEvents. register stores the sink and registers
 * a non-exported receiver for three actions. onReceive reads a childLeftBehindId from the intent's
 * "data" JSON and emits a hide, show or notified event stamped with the injected clock. A
 * broadcast whose id cannot be parsed produces no event. unregister should only follow register,
 * because Android throws when it is asked to unregister a receiver that is not registered.
 */
package app.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.action.DeviceEvent
import app.action.GeoPoint
import app.ble.DeviceEventSink
import app.extensions.requireIntentString as getIntentStringExtra
import app.notification2.QuasaNorParser
import java.time.Clock
import java.util.UUID
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class FamilyNotificationReceiver @Inject constructor(
    private val context: Context,
    private val clock: Clock
) {
    /**
     * Set by register and kept after unregister. The safe calls in onReceive skip emitting while
     * it is null.
     */
    private var aggregate: DeviceEventSink? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_FAMILY_HIDE_WARNING -> {
                    // A null id returns from onReceive, so the broadcast is dropped without an
                    // event. The other two branches do the same.
                    val id = getChildLeftBehindId(intent) ?: return

                    aggregate?.emit(
                        DeviceEvent.ZensaBexFamilyHideWarningEvent(
                            timestamp = clock.instant(),
                            zensaBexId = id
                        )
                    )
                }

                ACTION_FAMILY_SHOW_WARNING -> {
                    val id = getChildLeftBehindId(intent) ?: return
                    val data = QuasaNorParser.parseQuasaNor(intent)

                    // A coordinate is built only when both values are present. For example, a
                    // latitude with no longitude gives a null coordinate, and the event is still
                    // emitted.
                    val gps = if (data.latitude == null || data.longitude == null) {
                        null
                    } else {
                        GeoPoint(
                            latitude = data.latitude,
                            longitude = data.longitude
                        )
                    }

                    // The title, body, address, car description, author and children are passed
                    // through from the parsed data without checks.
                    aggregate?.emit(
                        DeviceEvent.ZensaBexFamilyWarningEvent(
                            timestamp = clock.instant(),
                            zensaBexId = id,
                            title = data.title,
                            body = data.body,
                            coordinate = gps,
                            formattedAddress = data.address,
                            carDescription = data.carDescription,
                            authorName = data.author,
                            children = data.children
                        )
                    )
                }

                ACTION_FAMILY_NOTIFIED -> {
                    val id = getChildLeftBehindId(intent) ?: return

                    aggregate?.emit(
                        DeviceEvent.ZensaBexFamilyNotifiedEvent(
                            timestamp = clock.instant(),
                            zensaBexId = id
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads the "data" extra as JSON and returns its childLeftBehindId as a UUID. Malformed JSON,
     * a missing key or a string that is not a valid UUID gives null.
     */
    fun getChildLeftBehindId(message: Intent): UUID? {
        val data = message.getIntentStringExtra("data")

        // Only these two exception types are caught. For example, {"childLeftBehindId":"x"} passes
        // the JSON step, fails in UUID.fromString, is logged at debug level and gives null.
        return try {
            val json = JSONObject(data)
            val id = json.getString("childLeftBehindId")
            UUID.fromString(id)
        } catch (e: JSONException) {
            Timber.d(e)
            null
        } catch (e: IllegalArgumentException) {
            Timber.d(e)
            null
        }
    }

    /**
     * Each call replaces the stored sink. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
     * from reaching this receiver.
     */
    fun register(aggregate: DeviceEventSink) {
        this.aggregate = aggregate

        val filter = IntentFilter().apply {
            addAction(ACTION_FAMILY_HIDE_WARNING)
            addAction(ACTION_FAMILY_SHOW_WARNING)
            addAction(ACTION_FAMILY_NOTIFIED)
        }

        // The filter lists exactly the three actions that onReceive branches on, so an action
        // added to one place must also be added to the other.
        ContextCompat.registerReceiver(
            context,
            receiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * The sink reference is not cleared here, so a later register simply overwrites it.
     */
    fun unregister() {
        context.unregisterReceiver(receiver)
    }

    companion object {
        // The broadcasts MessagingService sends for the family push messages (RemoteMessageParser).
        const val ACTION_FAMILY_SHOW_WARNING = "com.pelrano.sensorsafe.family_show_warning"
        const val ACTION_FAMILY_HIDE_WARNING = "com.pelrano.sensorsafe.family_hide_warning"
        const val ACTION_FAMILY_NOTIFIED = "com.pelrano.sensorsafe.family_notified"
    }
}
